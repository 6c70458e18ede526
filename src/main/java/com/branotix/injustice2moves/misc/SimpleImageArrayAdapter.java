/*
 * Supplies spinner rows as images. It holds drawable resource ids, and both the closed spinner and
 * its drop-down rows are built by getImageForPosition.
 */
package com.branotix.injustice2moves.misc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

class SimpleImageArrayAdapter extends ArrayAdapter<Integer> {
    private Integer[] images;

    SimpleImageArrayAdapter(Context context, Integer[] images) {
        super(context, android.R.layout.simple_spinner_item, images);
        this.images = images;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position);
    }

    private View getImageForPosition(int position) {
        // A new ImageView is made on every call and convertView is ignored. It takes
        // images[position] as its background at wrap-content size, so position must fall within
        // the array passed to the constructor.
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(images[position]);
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return imageView;
    }
}
