/*
 * Configures a GridView of post images inside a list row: it picks column count, cell size and
 * spacing from the number of images, installs a LifeCircleImageAdapter with square center-cropped
 * cells, and sizes the grid to fit its columns. Clicking a cell opens the image gallery with the
 * row's adapter position and the tapped image position. setImages1 serves one row type and
 * setImages3 another. They differ in how few images get a fixed cell size and in how the total
 * width is computed.
 */
package com.fenlera.xiaolai.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ImageInfoBean;
import com.fenlera.xiaolai.ui.circle.lifecircle.LifeCircleImageAdapter;
import com.fenlera.xiaolai.ui.circle.lifecircle.UserContentSetAdapter;
import com.fenlera.xiaolai.ui.mall.mallorder.CommentFragment;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.List;

/**圈子-生活圈-动态图片GridView的设置
 */
public class GridviewImage {

    /**
     * 圈子-生活圈主页使用
     */
    public static void setImages1(Activity activity, UserContentSetAdapter.ViewHolder viewHolder, List<ImageInfoBean> data){
        int imagesWidth = 0;
        int horizontalSpacing = 0;
        int verticalSpacing = 0;
        int numColumns = 0;
        int columnWidth = 0;
        ImageView.ScaleType imageScaleType;//主要是用来控制imageView图片显示样式，我都用centerCrop

        // A null list is treated as empty, and in setImages1 an empty list falls into the
        // three-column branch.
        int count = data == null ? 0 : data.size();

        // Padding on both sides of the row; it is used only by the three-column width calculation.
        int horizontalPadding = activity.getResources().getDimensionPixelSize(R.dimen.dp_12) * 2;

        LifeCircleImageAdapter lifeCircleImage;

        // Exactly one image gets a single fixed-size column instead of a third of the screen.
        if(count == 1){//只有一张图片时

            verticalSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);//设置上下间距
            horizontalSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);//设置左右间距

            imagesWidth = activity.getResources().getDimensionPixelSize(R.dimen.dp_177);//设置固定的imageView宽高
            numColumns = 1;
            columnWidth = imagesWidth;
            imageScaleType = ImageView.ScaleType.CENTER_CROP;//图片样式剪辑居中

        }else{//多张图片

            verticalSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);//设置上下间距
            horizontalSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);

            //这里是计算出来以适配多张图片显示效果，也可以根据你自己需求设置成固定尺寸
            int singleSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);

            int wholeWidth = horizontalPadding + singleSpacing *2 ;
            // Divides what remains of the screen width after padding and two gaps between three
            // columns. For example, if dp_12 is 36 px and dp_6 is 18 px on a 1080 px screen,
            // wholeWidth is 72 + 36 = 108 and each cell is (1080 - 108) / 3 = 324 px, with integer
            // division dropping any remainder.
            int singleWidth = (ScreenUtil.getScreenSize(activity).widthPixels - wholeWidth) / 3;

            numColumns = 3;
            columnWidth = singleWidth;
            imageScaleType = ImageView.ScaleType.CENTER_CROP;
        }


        //自定义适配器
        lifeCircleImage = new LifeCircleImageAdapter(
                activity,
                data);
        lifeCircleImage.setScaleType(imageScaleType);
        // Cells are square, with height equal to the column width.
        lifeCircleImage.setItemSize(columnWidth, columnWidth);//每个ImageView设置大小尺寸
        viewHolder.gvDynamicsPicture.setAdapter(lifeCircleImage);

        // The row's adapter position is read when the click happens, not when the grid is bound.
        viewHolder.gvDynamicsPicture.setOnItemClickListener(
                (parent, v, position, id) ->
                UINavUtils.gotoImageGalleryActivity2(  activity, parent, v, viewHolder.getAdapterPosition(), position));


        viewHolder.gvDynamicsPicture.setNumColumns(numColumns);
        viewHolder.gvDynamicsPicture.setColumnWidth(columnWidth);

        // Columns plus the gaps between them. With three 324 px columns and 18 px spacing this
        // gives 3 × 324 + 2 × 18 = 1008 px, and one column gives just its own width.
        int width = numColumns * columnWidth + (numColumns - 1) * horizontalSpacing;
        ViewGroup.LayoutParams layoutParams = viewHolder.gvDynamicsPicture.getLayoutParams();
        layoutParams.width = width;
        // setLayoutParams is called again so the new width triggers a layout pass.
        viewHolder.gvDynamicsPicture.setLayoutParams(layoutParams);
        viewHolder.gvDynamicsPicture.setVerticalSpacing(verticalSpacing);
        viewHolder.gvDynamicsPicture.setHorizontalSpacing(horizontalSpacing);
    }


    /**
     * 发表评论使用,圈子-打赏详情
     * 幸运点使用的是打赏详情
     */
    public static void setImages3(Activity activity,
                                  CommentFragment.CommentViewHolder viewHolder,
                                  List<ImageInfoBean> data){
        int imagesWidth = 0;
        int numColumns = 0;
        int columnWidth = 0;
        ImageView.ScaleType imageScaleType;//主要是用来控制imageView图片显示样式，我都用centerCrop

        int count = data == null ? 0 : data.size();

        LifeCircleImageAdapter lifeCircleImage;

        // Zero to three images share a fixed dp_74 cell in three columns, so the cell size does
        // not change as images are added up to three.
        if(count < 4){//少于4张图片时

            imagesWidth = activity.getResources().getDimensionPixelSize(R.dimen.dp_74);//设置固定的imageView宽高
            numColumns = 3;
            columnWidth = imagesWidth;
            imageScaleType = ImageView.ScaleType.CENTER_CROP;//图片样式剪辑居中

        }else{//多张图片

            //这里是计算出来以适配多张图片显示效果，也可以根据你自己需求设置成固定尺寸
            int singleSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);

            // Padding is needed only here, to derive the screen-based cell width.
            int horizontalPadding = activity.getResources().getDimensionPixelSize(R.dimen.dp_12) * 2;
            int wholeWidth = horizontalPadding + singleSpacing *2 ;
            int singleWidth = (ScreenUtil.getScreenSize(activity).widthPixels - wholeWidth) / 3;

            numColumns = 3;
            columnWidth = singleWidth;
            imageScaleType = ImageView.ScaleType.CENTER_CROP;

        }


        //自定义适配器
        lifeCircleImage = new LifeCircleImageAdapter(
                activity,
                data);

        lifeCircleImage.setScaleType(imageScaleType);//设置图片缩放样式
        lifeCircleImage.setItemSize(columnWidth, columnWidth);//每个ImageView设置大小尺寸
        viewHolder.gvDynamicsPicture.setAdapter(lifeCircleImage);

        viewHolder.gvDynamicsPicture.setOnItemClickListener(
                (parent, v, position, id) ->
                        UINavUtils.gotoImageGalleryActivity2(  activity, parent, v, viewHolder.getAdapterPosition(), position));

        viewHolder.gvDynamicsPicture.setNumColumns(numColumns);
        viewHolder.gvDynamicsPicture.setColumnWidth(columnWidth);

        // Declared again because the earlier singleSpacing lives only inside the else block; this
        // one serves both branches.
        int singleSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);
        // Two spacing gaps are added for the three columns, whatever the image count.
        int width = numColumns * columnWidth + 2 * singleSpacing;
        ViewGroup.LayoutParams layoutParams = viewHolder.gvDynamicsPicture.getLayoutParams();

        layoutParams.width = width;
        viewHolder.gvDynamicsPicture.setLayoutParams(layoutParams);
        // The same spacing is used both ways, matching the two gaps counted in the width.
        viewHolder.gvDynamicsPicture.setVerticalSpacing(singleSpacing);
        viewHolder.gvDynamicsPicture.setHorizontalSpacing(singleSpacing);
    }
}
