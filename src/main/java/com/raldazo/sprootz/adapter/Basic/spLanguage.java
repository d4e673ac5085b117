package com.raldazo.sprootz.adapter.Basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.model.spModel;

import java.util.ArrayList;

/**
 * Spinner adapter for the test language choice; each row shows the item's name. Resource id 0 is
 * passed because initView inflates the layout itself.
 */
public class spLanguage extends ArrayAdapter<spModel> {
    public spLanguage(Context context, ArrayList<spModel> languageList) {
        super(context, 0, languageList);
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

    /**
     * The closed spinner and its dropdown share the row layout of SpAdapter.
     */
    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.sp_items_list, parent, false);
        }
        TextView textViewName = convertView.findViewById(R.id.tvSp);

        spModel currentItem = getItem(position);
        if (currentItem != null) {
            textViewName.setText(currentItem.getName());
        }
        return convertView;
    }
}
