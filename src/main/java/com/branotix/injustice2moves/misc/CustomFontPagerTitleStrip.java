/*
 * A PagerTitleStrip that applies the Raleway Bold font from assets to each child TextView after
 * every layout pass.
 */
package com.branotix.injustice2moves.misc;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTitleStrip;

public class CustomFontPagerTitleStrip extends PagerTitleStrip{
    /**
     * A field initializer runs after the superclass constructor, so getContext() is already set
     * here; the font is loaded once per strip instance.
     */
    Typeface type = Typeface.createFromAsset(getContext().getAssets(),"fonts/Raleway-Bold.ttf");

    public CustomFontPagerTitleStrip(Context context){
        super(context);
    }

    public CustomFontPagerTitleStrip(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed,l,t,r,b);
        // The font is reapplied after every layout, and children that are not TextViews are
        // skipped.
        for(int i=0;i<this.getChildCount();++i){
            if(this.getChildAt(i) instanceof TextView){
                ((TextView)this.getChildAt(i)).setTypeface(type);
            }
        }
    }
}
