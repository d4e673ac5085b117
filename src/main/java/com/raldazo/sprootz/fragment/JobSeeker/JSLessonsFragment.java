package com.raldazo.sprootz.fragment.JobSeeker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldazo.sprootz.R;

/**
 * Lessons tab of a video. It gets no arguments and shows its layout only.
 */
public class JSLessonsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.js_lessons_fragment, container, false);
    }
}
