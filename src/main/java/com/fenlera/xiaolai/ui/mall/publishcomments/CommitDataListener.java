/*
 * Callbacks through which rows of the evaluation list report edits to one item: its text, its
 * anonymous flag, its rating tag and its chosen photos. Each call carries the list and the
 * position of the edited row.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.net.Uri;

import com.fenlera.xiaolai.bean.EvaluationBean;

import java.util.ArrayList;
import java.util.List;

public interface CommitDataListener {

  void onEditTextClick(ArrayList<EvaluationBean> evaluationList, int position, String
    content);

  void onCheckBoxClick(ArrayList<EvaluationBean> evaluationList, int position, boolean isAnonymous);

  void onStarButtonClick(ArrayList<EvaluationBean> evaluationList, int position, String commentTag);

  void onPhotosImageClick(ArrayList<EvaluationBean> evaluationList, int position, List<Uri>
    imageUrls);

}
