/*
 * Feeds a ViewPager with prebuilt boarding-pass views, one page per list entry at the same index.
 * A page's view is added to the container when the pager asks for that position and removed again
 * when the pager destroys it. Because instantiateItem returns the view itself as the page key,
 * isViewFromObject can be a plain equality test. The injected list is kept as given, and getCount
 * reads its current size on each call.
 */
package app.boardingpass.pager;

import app.boardingpass.view.BoardingPassView;

import app.model.BookingInfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingPassPagerAdapter extends PagerAdapter {
    private List<BoardingPassView> boardingPasses;

    public BoardingPassPagerAdapter(List<BoardingPassView> boardingPassesToBeInjected) {
        Intrinsics.checkNotNullParameter(boardingPassesToBeInjected, "boardingPassesToBeInjected");
        this.boardingPasses = boardingPassesToBeInjected;
    }

    @Override
    public int getCount() {
        return this.boardingPasses.size();
    }

    /** The pass shown at [position] in page order, or null when there is no page there. */
    public BookingInfo getBookingInfo(int position) {
        // Example: with 3 passes, positions -1 and 3 yield null, while position 2 yields the last
        // pass's booking info.
        return position >= 0 && position < this.boardingPasses.size() ? this.boardingPasses.get(position).getBookingInfo() : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // A view that still has a parent makes addView throw, so a page must be destroyed before
        // the pager instantiates it again.
        container.addView(this.boardingPasses.get(position));
        return this.boardingPasses.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Child order does not follow page positions once pages are re-added, so remove the page view itself
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Equality holds only for the exact view that instantiateItem added and returned.
        return Intrinsics.areEqual(view, object);
    }
}
