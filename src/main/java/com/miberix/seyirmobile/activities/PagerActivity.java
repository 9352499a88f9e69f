/*
 * Onboarding screen: a ViewPager of four fragments, each showing a title, detail text and image
 * chosen by its 1-based section number. While the user drags, the pager background blends between
 * four board colors. When a page settles, its exact color is set and its index is pushed to the
 * layout binding. The next button advances one page; any other clicked view either goes back, if
 * is_login is set, or opens LoginActivity and closes this screen.
 */
package com.miberix.seyirmobile.activities;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.ActivityPagerXBinding;
import com.miberix.seyirmobile.databinding.FragmentPagerXBinding;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

public class PagerActivity extends AppCompatActivity {

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Index of the last settled page, from onPageSelected; the next button advances from it.
     */
    private int currentPage = 0;
    private ActivityPagerXBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, the layout extends under a semi-transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // set status bar here
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_trans80));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pager_x);
        binding.setHandler(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = binding.container;
        mViewPager.setAdapter(mSectionsPagerAdapter);

        final int color1 = ContextCompat.getColor(this, R.color.board_1);
        final int color2 = ContextCompat.getColor(this, R.color.board_2);
        final int color3 = ContextCompat.getColor(this, R.color.board_3);
        final int color4 = ContextCompat.getColor(this, R.color.board_4);

        // Order must match page order, and the array must hold four entries to cover the adapter's
        // count of four.
        final int[] colorList = {color1, color2, color3, color4};
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends the current page's color toward the next one by the drag fraction; on the
                // last page, index 3, it blends with itself. For example, position 1 with offset
                // 0.5 gives the midpoint of board_2 and board_3. A page count above four would
                // index past this array.
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colorList[position], colorList[position == 3 ? position : position + 1]);
                mViewPager.setBackgroundColor(colorUpdate);
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the settled page, passes it to the layout binding, and sets that page's
                // exact color.
                currentPage = position;
                binding.setPosition(position);
                switch (position) {
                    case 1:
                        mViewPager.setBackgroundColor(color2);
                        break;
                    case 0:
                        mViewPager.setBackgroundColor(color1);
                        break;
                    case 2:
                        mViewPager.setBackgroundColor(color3);
                        break;
                    case 3:
                        mViewPager.setBackgroundColor(color4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onClickEvents(View v) {
        if (v.getId() == R.id.intro_btn_next) {
            // On the last page, this asks for item 4, which is past the adapter's count. ViewPager
            // clamps it to the last index, so the page stays where it is.
            mViewPager.setCurrentItem(currentPage + 1, true);
        } else {
            // A logged-in user leaves through back navigation. Otherwise LoginActivity starts with
            // CLEAR_TOP and this screen finishes.
            if (SharedPrefencesHelper.getSharedPreferenceBoolean(this, "is_login", false)) {
                onBackPressed();
            } else {
                Intent i = new Intent(this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * Entry i holds the content for section i+1. The image, title and detail arrays each need
         * four entries to cover sections 1 to 4.
         */
        final int[] bgs = {
                R.drawable.onboard_0,
                R.drawable.onboard_1,
                R.drawable.onboard_2,
                R.drawable.onboard_3
        };
        final String[] titles = {"Rotaport Yenilendi!", "Başlık At", "Başlık At", "Hadi Kullan"};
        final String[] details = {"Her alanda daha iyi olmak için çabalıyoruz!\nBu versiyonla birlikte neler mi değişti?", "Falanca Değişti", "Filanca da değişti!", "Ne diyosun ya?!:"};

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number travels in the arguments bundle, which the framework restores
            // when it recreates the fragment.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPagerXBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_x, container, false);
            try {
                if (getArguments() != null) {
                    // Section numbers start at 1, so 1 is subtracted to get the array index. A
                    // number outside 1 to 4 throws, is caught and printed, and the layout keeps
                    // its defaults.
                    binding.setTitle(titles[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);
                    binding.setDetail(details[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);
                    binding.setImage(bgs[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return binding.getRoot();
        }

        /**
         * Data binding calls this for the app:image attribute, setting the image from a drawable
         * resource id such as an entry of bgs.
         */
        @BindingAdapter("app:image")
        public static void setImageViewResource(ImageView imageView, int resource) {
            imageView.setImageResource(resource);
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    static class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Converts the 0-based pager position to a 1-based section number; position 0 becomes
            // section 1.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must stay in step with colorList and the three content arrays in
            // PlaceholderFragment.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles are provided for any page.
            return null;
        }
    }
}
