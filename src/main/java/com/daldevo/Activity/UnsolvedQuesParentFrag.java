/*
 * Hosts a four-page pager of exam-group booklet lists under a row of four tappable headers,
 * keeping the highlighted header, the current page and the pull-to-refresh control in step. Header
 * taps move the pager. Page changes call setDefaultSelection to restyle the headers.
 * SectionsPagerAdapter builds a BookletListFragmentFromExamGroup for each page from a fixed exam
 * id and title. The pager's scroll callbacks switch pull-to-refresh off during a swipe and back on
 * once it settles. A refresh only stops the spinner. The header fields and swipeRefreshLayout are
 * assigned in onCreateView and used by later callbacks.
 */
package com.daldevo.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.daldevo.fragment.BookletListFragmentFromExamGroup;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;

public class UnsolvedQuesParentFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the simple class name, "UnsolvedQuesParentFrag".
     */
    public static final String TAG = UnsolvedQuesParentFrag.class.getSimpleName();
    private TextView header_pg_univ, header_ug_univ, header_state_exam, all_india_exam;
    private ViewPager mViewPager;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static UnsolvedQuesParentFrag newInstance() {
        return new UnsolvedQuesParentFrag();
    }

    /**
     * Attaches the given bundle as the fragment's arguments; nothing in this class reads them
     * back.
     */
    public static UnsolvedQuesParentFrag newInstance(Bundle bundle) {
        UnsolvedQuesParentFrag fragment = newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ebooks_center, container, false);

        TextView moduleText = view.findViewById(R.id.module_text_name);
        moduleText.setText(R.string.title_study_center);

        mViewPager = view.findViewById(R.id.test_pager);
        // ViewPager takes this margin in pixels, so the gap between pages is 8 px at every screen
        // density.
        mViewPager.setPageMargin(8);

        header_pg_univ = view.findViewById(R.id.header_list);
        header_ug_univ = view.findViewById(R.id.header_result);
        header_state_exam = view.findViewById(R.id.header_package);
        all_india_exam = view.findViewById(R.id.all_india_exam);
        // Shown explicitly so the fourth header is visible whatever the layout's default
        // visibility is.
        all_india_exam.setVisibility(View.VISIBLE);

        header_state_exam.setText("State Level Ex.");
        // Header text and icon slots map to pager pages as follows: all_india_exam 0,
        // header_state_exam 1, header_pg_univ 2, header_ug_univ 3. The click listeners below use the same
        // mapping.
        header_state_exam.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireActivity(), R.drawable.state_exam), null, null);
        header_ug_univ.setText("UG-Univ");
        header_ug_univ.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireActivity(), R.drawable.ug_univ), null, null);
        header_pg_univ.setText("PG-Univ");
        header_pg_univ.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireActivity(), R.drawable.pg_univ), null, null);
        // Runs before the adapter is set, so header 0 is already highlighted for the pager's
        // starting page 0.
        setDefaultSelection(0);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mViewPager.setAdapter(new UnsolvedQuesParentFrag.SectionsPagerAdapter(getChildFragmentManager()));

        TextView noInternetTxt = view.findViewById(R.id.noInternet);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        // Checks connectivity once, when the view is created; the notice is only ever shown here
        // and never hidden again.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            noInternetTxt.setVisibility(View.VISIBLE);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light,
                android.R.color.transparent,
                android.R.color.transparent,
                android.R.color.transparent);


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This first call restyles the header for every position, including page 3, which
                // has no branch below.
                setDefaultSelection(position);
                if (position == 0) {
                    setDefaultSelection(0);
                    swipeRefreshLayout.setRefreshing(false);

                } else if (position == 1) {
                    setDefaultSelection(1);
                    swipeRefreshLayout.setRefreshing(false);

                } else if (position == 2) {
                    setDefaultSelection(2);
                }
                // Any refresh spinner is stopped on each page change, whichever page was selected.
                swipeRefreshLayout.setRefreshing(false);
                // Pull-to-refresh is re-enabled here and when the pager's scroll settles to idle.
                swipeRefreshLayout.setEnabled(true);
            }

            // Pull-to-refresh is disabled while the pager is being swiped
            @Override
            public void onPageScrolled(final int position, float offset, int positionOffsetPixels) {
                // The offset is a nonzero fraction only while the pager sits between two pages; at
                // rest it is 0 and the enabled state is left alone.
                if (offset != 0) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // Dragging and settling both count as not idle, so pull-to-refresh comes back only
                // when the pager is fully at rest.
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        all_india_exam.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != 0) {
                mViewPager.setCurrentItem(0);
            }
        });

        header_pg_univ.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != 2) {
                mViewPager.setCurrentItem(2);
            }
        });

        header_state_exam.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != 1) {
                mViewPager.setCurrentItem(1);
            }
        });

        header_ug_univ.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != 3) {
                mViewPager.setCurrentItem(3);
            }
        });

        return view;
    }




    /**
     * Gives the header for the position the highlight colour and bold type, and gives the other
     * three white text in normal type. A position outside 0 to 3 changes nothing. Because it calls
     * requireActivity, it throws IllegalStateException if it runs while the fragment is not
     * attached.
     */
    public void setDefaultSelection(int position) {
        if (position == 0) {
            header_pg_univ.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_ug_univ.setTextColor(requireActivity().getResources().getColor(R.color.white));
            all_india_exam.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));
            header_state_exam.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_state_exam.setTypeface(null, Typeface.NORMAL);
            all_india_exam.setTypeface(null, Typeface.BOLD);
            header_ug_univ.setTypeface(null, Typeface.NORMAL);
            header_pg_univ.setTypeface(null, Typeface.NORMAL);
        } else if (position == 1) {
            header_pg_univ.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_state_exam.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));
            all_india_exam.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_ug_univ.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_state_exam.setTypeface(null, Typeface.BOLD);
            header_pg_univ.setTypeface(null, Typeface.NORMAL);
            all_india_exam.setTypeface(null, Typeface.NORMAL);
            header_ug_univ.setTypeface(null, Typeface.NORMAL);
        } else if (position == 2) {
            header_state_exam.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_ug_univ.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_pg_univ.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));
            all_india_exam.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_pg_univ.setTypeface(null, Typeface.BOLD);
            header_state_exam.setTypeface(null, Typeface.NORMAL);
            all_india_exam.setTypeface(null, Typeface.NORMAL);
            header_ug_univ.setTypeface(null, Typeface.NORMAL);
        } else if (position == 3) {
            header_state_exam.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_pg_univ.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_ug_univ.setTextColor(requireActivity().getResources().getColor(R.color.test_high_light_color));
            all_india_exam.setTextColor(requireActivity().getResources().getColor(R.color.white));
            header_ug_univ.setTypeface(null, Typeface.BOLD);
            header_state_exam.setTypeface(null, Typeface.NORMAL);
            all_india_exam.setTypeface(null, Typeface.NORMAL);
            header_pg_univ.setTypeface(null, Typeface.NORMAL);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The page count comes from TITLES, so TITLES, the branches in getItem and the header-to-page
     * mapping above must all list the same four pages in the same order.
     */
    public static class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * These are the pager's own titles; the titles passed to each page fragment differ
         * slightly, for example "State Level Exams" against "state wise Exams".
         */
        private final String[] TITLES = new String[]{"All India Exams", "state wise Exams", "PG-Univ", "UG-Univ"};

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                String mExamId = "5";
                return BookletListFragmentFromExamGroup.newInstance(false, mExamId, "All India Exams");
            } else if (position == 1) {
                String mExamId = "7";
                return BookletListFragmentFromExamGroup.newInstance(false, mExamId, "State Level Exams");
            } else if (position == 2) {
                String mExamId = "4";
                return BookletListFragmentFromExamGroup.newInstance(false, mExamId, "PG-Univ");
            } else if (position == 3) {
                String mExamId = "3";
                return BookletListFragmentFromExamGroup.newInstance(false, mExamId, "UG-Univ");
            }
            // Only reached for positions outside 0 to 3, which getCount keeps the pager from
            // asking for.
            return null;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes TITLES directly, so a position outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives after the fragment has left its activity is ignored.
        if (getActivity() == null) return;

        // No data is reloaded; the spinner is simply dismissed.
        swipeRefreshLayout.setRefreshing(false);

    }

}
