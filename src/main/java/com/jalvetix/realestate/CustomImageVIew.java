package com.jalvetix.realestate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a property's image row (item_image).
 */
public class CustomImageVIew extends ImageView {
	public CustomImageVIew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
