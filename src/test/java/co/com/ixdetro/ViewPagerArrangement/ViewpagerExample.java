/*
 * Drives the screen through Robolectric, with no device. The run test starts the activity, then
 * plays the comma-separated moves from the moves property in order: a swipe drags the pager by
 * touch, and a number sets the current page. The page shown is printed after each move. swipe,
 * touch and settle advance the main looper by fixed steps, so the pager's scrolling, drawing and
 * page transforms all happen inside the test. Events dispatched to the screen are recorded in
 * order so ViewpagerTest can search them.
 */
package co.com.ixdetro.ViewPagerArrangement;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does App Inventor's part: a screen with a tab line, a scroll arrangement and three pages, joined
 * by a Viewpager. Run with -Dtest=ViewpagerExample, -Dtransformer=NAME and -Dmoves=swipe-left,3,...
 */
@RunWith(RobolectricTestRunner.class)
public class ViewpagerExample {
	public static class Screen extends Form {
		HorizontalArrangement tabLine;
		VerticalArrangement scroll;
		List<VerticalArrangement> pages = new ArrayList<>();
		Viewpager viewpager;
		/**
		 * Each event is its name followed by its arguments in brackets, such as PageSelected[2].
		 */
		List<String> events = new ArrayList<>();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			tabLine = new HorizontalArrangement(this);
			// With no children yet, the row would measure zero high without this minimum.
			tabLine.getView().setMinimumHeight(10);
			scroll = new VerticalArrangement(this);
			// Height 0 with weight 1 makes the scroll arrangement take all the column height left
			// after the tab line.
			scroll.getView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
			for (int i = 1; i <= 3; i++) {
				pages.add(page("Page " + i));
			}
			viewpager = new Viewpager(this);
			// Without the transformer property, the Default transformer is used.
			viewpager.PageTransformer(System.getProperty("transformer", "Default"));
			// The list holds Page 1 to Page 3 in order, so page n later means pages.get(n - 1).
			viewpager.TabsGroup(tabLine, scroll, new YailList(pages));
		}

		/**
		 * Creating the arrangement adds it to the screen's column at once; the text goes into its
		 * LinearLayout directly.
		 */
		VerticalArrangement page(String name) {
			VerticalArrangement page = new VerticalArrangement(this);
			TextView text = new TextView(this);
			text.setText(name);
			((ViewGroup) page.getView()).addView(text);
			return page;
		}

		@Override
		public boolean dispatchEvent(Component component, String eventName, Object... args) {
			// Returning true answers that the event was handled.
			events.add(eventName + Arrays.toString(args));
			System.out.println(eventName + " " + Arrays.toString(args));
			return true;
		}

		ViewPager pager() {
			// The pager is the first child, three levels down, under the scroll arrangement's
			// view.
			ViewGroup relative = (ViewGroup) ((ViewGroup) scroll.getView()).getChildAt(0);
			return (ViewPager) ((ViewGroup) relative.getChildAt(0)).getChildAt(0);
		}

		/** Drags the pager by touch across 60% of its width: -1 to the left, 1 to the right. */
		void swipe(int direction) {
			ViewPager pager = pager();
			// The 60% drag starts where it stays inside the pager: on a 480 px pager a left swipe
			// runs from 384 to 96.
			float x = pager.getWidth() * (direction < 0 ? 0.8f : 0.2f);
			// Every event of one gesture shares this down time.
			long down = SystemClock.uptimeMillis();
			touch(pager, down, MotionEvent.ACTION_DOWN, x);
			for (int i = 1; i <= 10; i++) {
				// Steps 1 to 9 move and step 10 lifts the finger, each step 6% of the width
				// further along.
				touch(pager, down, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + direction * i * pager.getWidth() * 0.06f);
			}
			settle();
		}

		private void touch(ViewPager pager, long down, int action, float x) {
			// Moving the clock 10 ms before each event spaces the points in time, which gives the
			// drag a speed.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
			MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, pager.getHeight() / 2f, 0);
			pager.dispatchTouchEvent(event);
			// Obtained events come from a shared pool, and recycling returns them to it.
			event.recycle();
		}

		/** Lets the pager settle, drawing a frame every 16 ms for a second, as a device would. */
		void settle() {
			View decor = getWindow().getDecorView();
			// Drawing the window runs each view's computeScroll, which advances a pager that is
			// still scrolling.
			Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
			// 60 frames of 16 ms cover 0.96 s.
			for (int frame = 0; frame < 60; frame++) {
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
				decor.draw(canvas);
			}
		}
	}

	static Screen start() {
		// setup() creates, starts and resumes the activity and makes its window visible, so the
		// views get measured and laid out.
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		// Runs the tasks posted during startup before any move.
		shadowOf(screen.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void run() {
		Screen screen = start();
		// An unset moves property splits into one empty string, which both branches skip.
		for (String move : System.getProperty("moves", "").split(",")) {
			if (move.startsWith("swipe")) {
				// Any move starting with swipe that doesn't end in left swipes right.
				screen.swipe(move.endsWith("left") ? -1 : 1);
			} else if (!move.isEmpty()) {
				// Any other text makes Integer.parseInt throw, which fails the run.
				screen.viewpager.CurrentPage(Integer.parseInt(move));
				screen.settle();
			}
			System.out.println("Page " + screen.viewpager.Page());
		}
	}
}
