/*
 * An ImageView whose measured height is always set to its measured width.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView { 

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }   

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first, because it sets the width the next line copies. For
        // example, a 96 px wide view becomes 96 by 96 whatever height its parent offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //forcing same width to height
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
