/*
 * Supplies the pages of a task-detail pager: an about page built from the title and description,
 * and a quiz page built from the test id. Each page is a new fragment whose values travel in its
 * arguments bundle, so they are still available if the system recreates the fragment.
 */
package com.raldazo.sprootz.adapter.Employee;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raldazo.sprootz.fragment.Employee.EmployeeTaskAboutFragment;
import com.raldazo.sprootz.fragment.Employee.EmployeeTaskQuizFragment;

public class EmployeeTaskDetailAdapter extends FragmentPagerAdapter {
    Context context;
    int totalTabs;
    String title, description;
    int test_id;

    public EmployeeTaskDetailAdapter(Context c, FragmentManager fm, int totalTabs, String Title, String desc, int test_id) {
        super(fm);
        context = c;
        this.totalTabs = totalTabs;
        this.title = Title;
        this.description = desc;
        this.test_id = test_id;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The about fragment receives the values under the keys "title" and "description".
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("description", description);
                EmployeeTaskAboutFragment tab1 = new EmployeeTaskAboutFragment();
                tab1.setArguments(bundle);
                return tab1;

            case 1:
                Bundle bundleQuiz = new Bundle();
                // The test id is stored as an int under "test_id", so the quiz fragment must read
                // it as an int.
                bundleQuiz.putInt("test_id", test_id);
                EmployeeTaskQuizFragment tab2 = new EmployeeTaskQuizFragment();
                tab2.setArguments(bundleQuiz);
                return tab2;

            default:
                // Any position other than 0 or 1 returns null, so totalTabs must not exceed 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        // The page count comes from the caller, not from the number of cases in getItem.
        return totalTabs;
    }
}
