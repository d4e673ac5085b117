package com.raldazo.sprootz.adapter.Basic;

import android.content.Context;

import com.raldazo.sprootz.model.spModel;

import java.util.ArrayList;

/**
 * Spinner adapter for the test language choice: SpAdapter's rows, each showing the item's name.
 */
public class spLanguage extends SpAdapter {
    public spLanguage(Context context, ArrayList<spModel> languageList) {
        super(context, languageList);
    }
}
