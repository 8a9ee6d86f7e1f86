/*
 * Callback taking a topic id and a row position for a long click.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

public interface MineTopicListener {


	void LongClick(String topicId, int position);

}
