/*
 * Supplies the fragments for a tabbed screen by position: about, comments, quiz and lessons. The
 * caller's text and ids are held in fields and copied into argument bundles when a tab is built.
 * getCount returns the tab count passed in, while getItem handles only positions 0 to 3.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raldazo.sprootz.fragment.JobSeeker.JSLessonsFragment;
import com.raldazo.sprootz.fragment.JobSeeker.JSQuizFragment;
import com.raldazo.sprootz.fragment.JobSeeker.JsAboutFragment;
import com.raldazo.sprootz.fragment.JobSeeker.JsCommentFragment;

public class JSPagerAdapter extends FragmentPagerAdapter {
    Context context;
    int totalTabs;
    String heading, subHaading, description, vid, cid;

    /**
     * totalTabs sets the page count; any value above 4 reaches positions for which getItem returns
     * null.
     */
    public JSPagerAdapter(Context c, FragmentManager fm, int totalTabs, String heading, String subheading, String description, String vid, String cid) {
        super(fm);
        context = c;
        this.totalTabs = totalTabs;
        this.heading = heading;
        this.subHaading = subheading;
        this.description = description;
        this.vid = vid;
        this.cid = cid;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The about tab receives the heading, subheading, description and both ids; the
                // field subHaading is stored under the key "subheading".
                Bundle bundle = new Bundle();
                bundle.putString("heading", heading);
                bundle.putString("subheading", subHaading);
                bundle.putString("description", description);
                bundle.putString("vid", vid);
                bundle.putString("cid", cid);

                JsAboutFragment tab1 = new JsAboutFragment();
                tab1.setArguments(bundle);

                return tab1;
            case 1:
                // The comments tab gets only vid and cid.
                Bundle bun = new Bundle();
                bun.putString("vid", vid);
                bun.putString("cid", cid);

                JsCommentFragment tab2 = new JsCommentFragment();
                tab2.setArguments(bun);
                return tab2;
            // The quiz and lessons tabs are created without arguments.
            case 2:
                return new JSQuizFragment();
            case 3:
                return new JSLessonsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
