/*
 * Adapter for a spinner-style list of spModel names, built on ArrayAdapter so the base class holds
 * the list and answers getItem. The closed view and each drop-down entry both come from initView,
 * so they look alike. Each row shows only the item's name: the gender container is made visible,
 * but its image is hidden in every branch.
 */
package com.raldazo.sprootz.adapter.Basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.spModel;

import java.util.ArrayList;

public class SpAdapter extends ArrayAdapter<spModel> {
    public SpAdapter(Context context, ArrayList<spModel> algorithmList) {
        // Layout id 0 is never inflated, because both getView and getDropDownView are overridden
        // and initView inflates sp_items_list itself.
        super(context, 0, algorithmList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, and only a null one is inflated. This keeps
        // scrolling through the drop-down cheap.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.sp_items_list, parent, false);
        }
        TextView textViewName = convertView.findViewById(R.id.tvSp);
        RelativeLayout relative_gender = convertView.findViewById(R.id.relative_gender);
        ImageView img_male1 = convertView.findViewById(R.id.img_male1);
        img_male1.setVisibility(View.GONE);
        relative_gender.setVisibility(View.VISIBLE);

        // If getItem returns null, the row keeps whatever text the recycled view last held.
        spModel currentItem = getItem(position);

        if (currentItem != null) {
            if (currentItem.getName().equals("Male")) {

                img_male1.setVisibility(View.GONE);
                textViewName.setText(currentItem.getName());
            } else if (currentItem.getName().equals("Female")) {

                img_male1.setBackgroundResource(R.drawable.femaleimg);
                img_male1.setVisibility(View.GONE);
                textViewName.setText(currentItem.getName());
            } else {
                textViewName.setText(currentItem.getName());
                img_male1.setVisibility(View.GONE);

            }
        }

        return convertView;
    }
}
