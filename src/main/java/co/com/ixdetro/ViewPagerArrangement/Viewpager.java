/*
 * App Inventor extension that builds a support-library ViewPager inside a chosen arrangement and
 * pages through other arrangements. RegisViewPager places the pager in the host arrangement,
 * inside a new RelativeLayout, and installs the listener and the transformer. RegisHVArrangement
 * moves each listed arrangement into its own VerticalArrangement wrapper and rebuilds the adapter,
 * which serves those wrappers by index. Pager callbacks are re-raised as block events with 1-based
 * page numbers, and scrolling slides the tab indicator that TabsGroup builds. TabsGroup registers
 * the pager before the pages so that the adapter gets attached, and it reads ColorLine and
 * BackgroundLine only when it runs.
 */
package co.com.ixdetro.ViewPagerArrangement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.List;

@DesignerComponent(version = 1,
		description = "",
		category = ComponentCategory.EXTENSION,
		nonVisible = true,
		iconName = "https://assets.example/viewpager-icon.png" )
@SimpleObject(external = true)
@UsesLibraries(libraries = "android-support-v4.jar")
public class Viewpager extends AndroidNonvisibleComponent implements Component {
	public static final int VERSION = 3;
	/**
	 * Created once by RegisViewPager and null until then, which CurrentPage, Page and
	 * PageTransformer check for.
	 */
	private ViewPager mViewPager;
	public ComponentContainer container;
	private boolean isRepl = false;
	/**
	 * Views of the registered arrangements in registration order; entry i belongs inside mTemplate
	 * entry i.
	 */
	private List<ViewGroup> mLayouts = new ArrayList<>();
	/**
	 * One wrapper view per registered page; the adapter takes its count and its page views from
	 * this list, not from mLayouts.
	 */
	private List<ViewGroup> mTemplate = new ArrayList<ViewGroup>();
	/**
	 * Components already registered, used to skip duplicates on later calls.
	 */
	private List<HVArrangement> mHVArrangement = new ArrayList<HVArrangement>();
	public Context context;
	/**
	 * Kept even while there is no pager, so RegisViewPager can apply it once the pager exists.
	 */
	private String mTrans = "Default"; //PageTransformer
	/**
	 * Last reported scroll direction; PageTouchUp resets it so that the next scroll counts as a
	 * change.
	 */
	private String mArah = "unknown"; //PageScrolled

	public ViewGroup mCollection;
	private CustomPagerAdapter mAdapter;


	/**
	 * True from the drag state until the settling state.
	 */
	private boolean mDown = false;
	public int mBackColor = Color.TRANSPARENT;
	public int mIsize = 8;
	public int mUsetabBackcolor = Color.TRANSPARENT;
	public int mUsetabUnselect = Color.TRANSPARENT;
	public int mUsetabFcolor= Color.TRANSPARENT;
	public int mUsetabFsize= 14;
	public int mAlign = RelativeLayout.ALIGN_PARENT_BOTTOM;
	private int mIwidth = -1;
	public int mImargin = 5;


	private RelativeLayout relative;
	private HVArrangement mIndiArr;
	private Activity activity;
	private LinearLayout selectedLine;

	private int colorline= Component.COLOR_WHITE;
	private int backgroundline = Component.COLOR_BLUE;

	/**
	 * Divisor for the tab width and the indicator offset; TabsGroup sets it to the page count.
	 */
	private int nPages=1;

	private static final String LOG_TAG = "ViewPager";

	//----
	public Viewpager(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		context = container.$context();
		if (form instanceof ReplForm) {
			isRepl = true;
		}
		// TabsGroup needs an Activity to reach the window manager and measure the screen.
		activity = (Activity)context;


	}
	/**
	 * With false, creates a wrapper VerticalArrangement for each mLayouts entry that lacks one and
	 * moves the layout into it. For example, with 2 wrappers and 3 layouts, only index 2 gets a
	 * new wrapper.
	 */
	private void konsol(boolean hapus) {
		if (!hapus) {
			for (int i = mTemplate.size(); i < mLayouts.size(); i++) {
				VerticalArrangement va = new VerticalArrangement(container);
				{
					// A view can have only one parent, so the new wrapper is detached before the
					// adapter later adds it to the pager.
					Hapus( va.getView());
					mTemplate.add((ViewGroup) va.getView());
					addTo(i);
				}
			}
			return;
		}
		if (mLayouts.size() <= 0) {return;}
		if (hapus) {

			mLayouts.remove((mLayouts.size()-1));
			mLayouts.remove(0);

			return;
		}
		// ganti arah halaman
		ViewGroup vg = mLayouts.get(mLayouts.size() -1);
		mLayouts.add(mLayouts.get(0));
		mLayouts.add(0, vg);

		for (int i = mTemplate.size(); i < mLayouts.size(); i++) {
			VerticalArrangement va = new VerticalArrangement(container);
			{
				Hapus( va.getView());
				mTemplate.add((ViewGroup) va.getView());
			}
		}


	}
	/**
	 * Removes the view from its parent. A view with no parent makes the call fail inside the try,
	 * and the catch turns that case into a no-op.
	 */
	public void Hapus(View view) {
		try {
			if (view != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}catch (Exception e ) {}
	}

	/**
	 * Measures the screen width, registers the pager and the pages, then fills topline with a
	 * single indicator strip one tab wide. listArrangement must be non-empty, because zero items
	 * makes the width division throw ArithmeticException.
	 */
	@SimpleFunction(description = "")
	public void TabsGroup (HorizontalArrangement topline,HVArrangement scrollInput,YailList listArrangement) {
	
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;

		
		
		
		// Set referen scroll ke viewpager
		RegisViewPager(scrollInput);
		RegisHVArrangement(listArrangement);



		nPages = listArrangement.size();
		// Integer division drops the remainder; for example, 1080 / 7 gives tabs 154 pixels wide.
		int tabWidth = width / nPages;


LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
      tabWidth,
      ViewGroup.LayoutParams.MATCH_PARENT);

		    selectedLine = new LinearLayout(context);
		    selectedLine.setBackgroundColor(colorline);

    selectedLine.setLayoutParams(params);

// View elevation exists only from API 21.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      selectedLine.setElevation(10f);
}
LinearLayout.LayoutParams toplineParams = new LinearLayout.LayoutParams(
      tabWidth,
      ViewGroup.LayoutParams.MATCH_PARENT);

	ViewGroup horizontalarra = (ViewGroup) topline.getView();
	// Clearing topline first means that a repeated call still leaves exactly one indicator.
	horizontalarra.removeAllViews();
	horizontalarra.setBackgroundColor(backgroundline);

    	horizontalarra.addView(selectedLine, toplineParams); //add line selected

	}



	/**
	 * For each list item not yet registered, detaches its view, makes it fill its parent, appends
	 * it to mLayouts and shows it. konsol then wraps the new pages, and a fresh adapter makes the
	 * pager see the new count. Each item must be an HVArrangement or the cast throws.
	 */
	public void RegisHVArrangement(YailList listsOfHVArrangement) {
		for (int i = 0; i < listsOfHVArrangement.size(); i++) {
			final HVArrangement hva = (HVArrangement) listsOfHVArrangement.getObject(i);

			// Duplicates are skipped, so a second call with the same list adds no pages but still
			// rebuilds the adapter.
			if (mHVArrangement.indexOf(hva) == -1) {
				mHVArrangement.add(hva);
				Hapus(hva.getView());
				hva.getView()
						.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));
				mLayouts.add((ViewGroup) hva.getView());
				Visible(hva, true);
			}

		}
		konsol(false);

		// Pages registered before any pager exists stay unshown until a later call attaches an
		// adapter.
		if (mViewPager!= null) {
			mAdapter = new CustomPagerAdapter();
			mViewPager.setAdapter(mAdapter);
		}
	}

	/**
	 * Acts only on the first call. It makes a VerticalArrangement in hva and swaps it out of its
	 * parent for a RelativeLayout in the same slot. It then puts the arrangement back inside that
	 * RelativeLayout and the pager inside the arrangement.
	 */
	public void RegisViewPager(HVArrangement hva) {
		if (mViewPager == null) {
			VerticalArrangement va = new VerticalArrangement(hva);
			mViewPager = new ViewPager(context, null);
			relative = new RelativeLayout(context);
				relative.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.MATCH_PARENT));

			ViewGroup vg = (ViewGroup) va.getView().getParent();
			// Inserting at the arrangement's own index before removing it keeps the RelativeLayout
			// in the same position among its siblings.
			vg.addView(relative, vg.indexOfChild(va.getView()));
			vg.removeView(va.getView());
			relative.addView(va.getView(), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT));

			((ViewGroup) va.getView()).addView(mViewPager, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT));


			VerticalArrangement indi = new VerticalArrangement(hva);
			Hapus( indi.getView());
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				
				LinearLayout.LayoutParams.WRAP_CONTENT);

			rlp.addRule(mAlign);

			mIndiArr = indi;


			setListener();

			// Applies the stored transformer name, so a name set while there was no pager takes
			// effect now.
			PageTransformer(mTrans);

		}
   }
   @SimpleProperty()
   public void CurrentPage(int val) {
	   if (mViewPager == null) {
		   return;
	   }
	   if (val < 1 || val > mLayouts.size()) {
		   return;
	   }
	   mViewPager.setCurrentItem(val-1, true);
   }

	@SimpleProperty()
	public int Page() {

		if (mViewPager == null) {
			return 0;
		}

		return mViewPager.getCurrentItem() + 1;
	}

   @SimpleProperty
   public String PageTransformer() {
	   return mTrans;
   }

	@SimpleEvent
	public void PageSelected(final int numPage) {
		   // View selected


		EventDispatcher.dispatchEvent(this, "PageSelected",numPage+1);
	}


	@SimpleEvent
	public void PageScrolled(int numPage, float positionOffset, int positionOffsetPixels,String direction,int scrollX) {
		// View yang diScroll atau digeser
		String direk = "unknown";


		if (numPage == mViewPager.getCurrentItem() ) {
			direk = "right";
		}else {
			direk = "left";
		}

		// ganti is true only on the first callback after the direction differs from mArah, which
		// is then updated.
		boolean ganti = true;
		if (direk == mArah) {
			ganti = false;
		}else {
			mArah = direk;
		}

		// While dragging, with at most 4 pages and a new direction, re-parents the layout of the
		// page being revealed into its wrapper. For example, numPage 1 moving right refreshes
		// index 2.
		if (mDown && mLayouts.size() <= 4 && ganti) {
			int id = numPage;

			if(direk == "right") {
				id = numPage +1;
			}

			addTo(id);
		}


		scrollX = mViewPager.getScrollX();

		// geser Line bawah tabs

	selectedLine.setX(scrollX / nPages);


		// Terus scroll
		EventDispatcher.dispatchEvent(this, "PageScrolled",
			numPage+1, positionOffset, positionOffsetPixels, direk,scrollX);

	}
	@SimpleEvent
	public void PageBehavior(final int numPage) {

		if (numPage == ViewPager.SCROLL_STATE_IDLE) {
			// halaman akhir
			PageChanged(mViewPager.getCurrentItem() + 1);
		}
		if (numPage == ViewPager.SCROLL_STATE_DRAGGING) {
			// Triger disentuh,DrowDown
			PageTouchDownMove();
		}
		if (numPage == ViewPager.SCROLL_STATE_SETTLING) {
			// Triger dilepas, UP
			PageTouchUp();
		}

		EventDispatcher.dispatchEvent(this, "PageBehavior",numPage);
	}

	@SimpleEvent
	public void PageTouchDownMove() {
		// View ditekan, down,move
		mDown = true;
		EventDispatcher.dispatchEvent(this, "PageTouchDownMove");
	}
	@SimpleEvent
	public void PageTouchUp() {

		// View dilepas,Up

		mArah = "unknown";
		mDown = false;
		EventDispatcher.dispatchEvent(this, "PageTouchUp");

	}
	@SimpleEvent
	public void PageChanged(final int numPage) {

		// Halaman Akhir Scroll
		EventDispatcher.dispatchEvent(this, "PageChanged",mViewPager.getCurrentItem() +1);
	}


	/**
	 * GONE hides the view and also frees its layout space.
	 */
	public void Visible(AndroidViewComponent view, boolean visibility) {
		if (view == null) {
			return;
		}
		if (visibility) {
			view.getView().setVisibility(View.VISIBLE);
		}
		else {
			view.getView().setVisibility(View.GONE);
		}
	}

	private void addTo(View view) {
			try {
				mViewPager.addView(view);
			}catch (Exception e) {
				mViewPager.removeView(view);
				mViewPager.addView(view);
			}

	}
	/**
	 * Empties wrapper i, detaches layout i from wherever it is, and adds it to the wrapper. Any
	 * failure, such as an index past either list, is swallowed.
	 */
	private void addTo(final int i) {
		try {
			ViewGroup layout = mLayouts.get(i);
			mTemplate.get(i).removeAllViews();

			Hapus( layout );

			mTemplate.get(i).addView(layout);

		} catch (Exception e) {}

	}
		/**
		 * Setting the listener replaces any earlier one. PageScrolled gets placeholder direction
		 * and scroll values because it computes both itself.
		 */
		private void setListener() {
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(final int state) {
					PageBehavior(state);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					PageScrolled( position,  positionOffset,  positionOffsetPixels, "",0);
				}

				@Override
				public void onPageSelected(int position) {
					PageSelected(position);
				}
			});

	}
	@SimpleProperty
	@DesignerProperty(editorType = "string",
			defaultValue = "Default")

	public void PageTransformer(String val) {
		mTrans = val;
		if (mViewPager == null) {
			return;
		}

		switch(mTrans) {
			case "AccordionTransformer":
				// true asks the pager to draw its pages in reverse order.
				mViewPager.setPageTransformer(true, new AccordionTransformer());
				break;
			case "BackgroundToForegroundTransformer":
				mViewPager.setPageTransformer(true, new BackgroundToForegroundTransformer());
				break;
			case "CubeInTransformer":
				mViewPager.setPageTransformer(true, new CubeInTransformer());
				break;
			case "CubeOutTransformer":
				mViewPager.setPageTransformer(true, new CubeOutTransformer());
				break;
			case "DepthPageTransformer":
				mViewPager.setPageTransformer(true, new DepthPageTransformer());
				break;
			case "DrawFromBackTransformer":
				mViewPager.setPageTransformer(true, new DrawFromBackTransformer());
				break;
			case "FlipHorizontalTransformer":
				mViewPager.setPageTransformer(true, new FlipHorizontalTransformer());
				break;
			case "FlipVerticalTransformer":
				mViewPager.setPageTransformer(true, new FlipVerticalTransformer());
				break;
			case "ForegroundToBackgroundTransformer":
				mViewPager.setPageTransformer(true, new ForegroundToBackgroundTransformer());
				break;
			case "RotateDownTransformer":
				mViewPager.setPageTransformer(true, new RotateDownTransformer());
				break;
			case "RotateUpTransformer":
				mViewPager.setPageTransformer(true, new RotateUpTransformer());
				break;
			case "StackTransformer":
				mViewPager.setPageTransformer(true, new StackTransformer());
				break;
			case "TabletTransformer":
				mViewPager.setPageTransformer(true, new TabletTransformer());
				break;
			case "ZoomInTransformer":
				mViewPager.setPageTransformer(true, new ZoomInTransformer());
				break;
			case "ZoomOutSlideTransformer":
				mViewPager.setPageTransformer(true, new ZoomOutSlideTransformer());
				break;
			case "ZoomOutTranformer":
				mViewPager.setPageTransformer(true, new ZoomOutTranformer());
				break;
			default:
				mViewPager.setPageTransformer(true, new DefaultTransformer());
				break;
		}
	}

	/////////////////////////////


	 public class CustomPagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup collection, int position) {
			final int index = collection.indexOfChild(mTemplate.get(position));
			ViewGroup layout; // Layout/Screen View yang akan ditampil
			layout = mTemplate.get(position);
			if (index != -1) {
					mViewPager.removeView(layout);
			}
			collection.addView(layout);
			mCollection = collection;
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			collection.removeView((View) view);
			mCollection = collection;
		}

		@Override
		public int getCount() {
			// the number of pages:
			return mTemplate.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are 0-based, so the first page is "Page 0".
			return "Page "+position;
		}


	}
	@DesignerProperty(editorType = "color",
			defaultValue = "&H00000000")
	@SimpleProperty(description = "")
	public void ColorLine(int colorline) {
		this.colorline = colorline;
	}
	@DesignerProperty(editorType = "color",
			defaultValue = "&H00000000")
	@SimpleProperty(description = "")
	public void BackgroundLine(int backgroundline) {
		this.backgroundline = backgroundline;
	}

	/**
	 * Converts density-independent units to pixels by truncation; for example, 5 at density 1.5
	 * gives 7.
	 */
	public int getPixel(int valX) {

		return (int) (valX * context.getResources().getDisplayMetrics().density);
	}









}
