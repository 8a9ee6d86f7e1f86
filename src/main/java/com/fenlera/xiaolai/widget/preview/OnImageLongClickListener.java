/*
 * Callback that receives the URL and gallery position of a long-pressed image.
 */
package com.fenlera.xiaolai.widget.preview;

public interface OnImageLongClickListener {
  void onLongClick(String url, int position);
}
