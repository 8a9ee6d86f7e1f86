/*
 * Copies SingleTopicActivity's topicId into a bundle under the key topicId, and reads it back from
 * that key on restore.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;

public class SingleTopicActivityAutoSaveState {
  /*package*/ static void onSaveInstanceState(SingleTopicActivity obj, Bundle bundle) {
    bundle.putString("topicId", obj.topicId);
  }

  /*package*/ static void onRestoreInstanceState(SingleTopicActivity obj, Bundle savedInstanceState) {
    obj.topicId = savedInstanceState.getString("topicId");
  }
}
