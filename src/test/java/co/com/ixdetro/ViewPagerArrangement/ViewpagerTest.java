/*
 * Checks the Viewpager on the screen ViewpagerExample builds, acting through the component's
 * properties, swipes and settles. Results are read back from the views: which arrangement sits
 * under the pager, the tab line's single child for its width, position and colour, and the
 * transform properties of the pages.
 */
package co.com.ixdetro.ViewPagerArrangement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewpagerTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts on a fresh screen at page 1.
	 */
	private final ViewpagerExample.Screen screen = ViewpagerExample.start();

	/** The pager shows page n when page n's arrangement is in a page the pager holds. */
	private void assertShows(int n) {
		assertEquals(n, screen.viewpager.Page());
		// Page numbers start at 1, so page n's arrangement is pages.get(n - 1), and its
		// grandparent must be the pager itself.
		assertSame(screen.pager(), screen.pages.get(n - 1).getView().getParent().getParent());
	}

	private static int color(View view) {
		// A background that isn't a plain colour throws ClassCastException and fails the test.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private View line() {
		// The first test asserts that this is the tab line's only child.
		return ((ViewGroup) screen.tabLine.getView()).getChildAt(0);
	}

	@Test
	public void tabsGroupMakesAPageOfEachArrangementAndATabLine() {
		assertEquals(3, screen.pager().getAdapter().getCount());
		assertShows(1);
		assertEquals(1, ((ViewGroup) screen.tabLine.getView()).getChildCount());
		// With three pages the line is a third of the pager width, e.g. 480 / 3 = 160 px, using
		// integer division.
		assertEquals(screen.pager().getWidth() / 3, line().getWidth());
		assertEquals(Component.COLOR_WHITE, color(line()));
		assertEquals(Component.COLOR_BLUE, color(screen.tabLine.getView()));
	}

	@Test
	public void swipeReportsTheEventsAndMovesTheTabLine() {
		screen.swipe(-1);
		assertShows(2);
		String events = String.join(" ", screen.events);
		// Only the start of PageScrolled is matched, because its later arguments vary with the
		// drag.
		int down = events.indexOf("PageTouchDownMove[] PageBehavior[1] PageScrolled[1, ");
		int selected = events.indexOf("PageTouchUp[] PageBehavior[2] PageSelected[2]");
		int changed = events.indexOf("PageChanged[2] PageBehavior[0]");
		// indexOf gives -1 for a missing run, and the joined events serve as the failure message.
		assertTrue(events, down >= 0 && down < selected && selected < changed);
		// Each word must appear as a middle argument of some event.
		assertTrue(events, events.contains(", right, ") && events.contains(", left, "));
		// On page 2 the line sits one line width in from the left edge.
		assertEquals(screen.pager().getWidth() / 3, line().getX(), 0f);

		screen.swipe(1);
		assertShows(1);
		assertEquals(0f, line().getX(), 0f);
	}

	@Test
	public void currentPageMovesToPagesInRangeOnly() {
		screen.viewpager.CurrentPage(3);
		screen.settle();
		assertShows(3);
		// Both 0 and 4 fall outside 1 to 3, so neither call moves the pager and page 3 stays.
		screen.viewpager.CurrentPage(0);
		screen.viewpager.CurrentPage(4);
		screen.settle();
		assertShows(3);

		// This Viewpager never got TabsGroup, so the test expects CurrentPage to do nothing and
		// Page to report 0.
		Viewpager noPager = new Viewpager(screen);
		noPager.CurrentPage(2);
		assertEquals(0, noPager.Page());
	}

	@Test
	public void colorsAndNewArrangementsTakeEffectOnTheNextTabsGroup() {
		// Colours set now leave the existing line white; they apply only when TabsGroup runs
		// again.
		screen.viewpager.ColorLine(Color.RED);
		screen.viewpager.BackgroundLine(Color.GREEN);
		assertEquals(Component.COLOR_WHITE, color(line()));

		screen.pages.add(screen.page("Page 4"));
		screen.viewpager.TabsGroup(screen.tabLine, screen.scroll, new YailList(screen.pages));
		screen.settle();
		assertEquals(4, screen.pager().getAdapter().getCount());
		// The second TabsGroup rebuilds the tab line instead of adding a second line.
		assertEquals(1, ((ViewGroup) screen.tabLine.getView()).getChildCount());
		// Four pages make the line a quarter of the width.
		assertEquals(screen.pager().getWidth() / 4, line().getWidth());
		assertEquals(Color.RED, color(line()));
		assertEquals(Color.GREEN, color(screen.tabLine.getView()));

		screen.viewpager.CurrentPage(3);
		screen.settle();
		assertShows(3);
		screen.swipe(-1);
		assertShows(4);
		// From page 4, two right swipes step back through 3 to 2.
		screen.swipe(1);
		screen.swipe(1);
		assertShows(2);
	}

	@Test
	public void eachTransformerMovesThePagesItsOwnWayAndLeavesTheCentredPage() {
		String[] names = {"Default", "AccordionTransformer", "BackgroundToForegroundTransformer",
				"CubeInTransformer", "CubeOutTransformer", "DepthPageTransformer", "DrawFromBackTransformer",
				"FlipHorizontalTransformer", "FlipVerticalTransformer", "ForegroundToBackgroundTransformer",
				"RotateDownTransformer", "RotateUpTransformer", "StackTransformer", "TabletTransformer",
				"ZoomInTransformer", "ZoomOutSlideTransformer", "ZoomOutTranformer"};
		ViewPager pager = screen.pager();
		View first = screen.pages.get(0).getView();
		View second = screen.pages.get(1).getView();
		Set<String> seen = new HashSet<>();
		for (String name : names) {
			screen.viewpager.PageTransformer(name);
			assertEquals(name, screen.viewpager.PageTransformer());
			// Dragging half a width left puts the first page at position -0.5 and the second at
			// 0.5.
			pager.beginFakeDrag();
			pager.fakeDragBy(-pager.getWidth() / 2f);
			// seen.add returns false on a repeat, so no two transformers may leave the same
			// properties on the two page views at this point.
			assertTrue(name, seen.add(properties((View) first.getParent()) + properties((View) second.getParent())));
			// Dragging back returns the first page to position 0.
			pager.fakeDragBy(pager.getWidth() / 2f);
			pager.endFakeDrag();
			// At position 0 the first page must match a new View's defaults: no translation or
			// rotation, with alpha and scale at 1.
			assertEquals(name, properties(new View(screen)), properties((View) first.getParent()));
		}
	}

	private static String properties(View page) {
		List<Float> values = new ArrayList<>();
		for (float value : new float[] {page.getTranslationX(), page.getAlpha(), page.getScaleX(),
				page.getScaleY(), page.getRotation(), page.getRotationX(), page.getRotationY()}) {
			// At position 0, ABaseTransformer's -width * position gives -0.0, which would print
			// differently from a new view's 0.0.
			values.add(value + 0f); // -0 counts as 0
		}
		return values.toString();
	}
}
