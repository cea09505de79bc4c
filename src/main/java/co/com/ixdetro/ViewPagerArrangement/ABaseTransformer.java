package co.com.ixdetro.ViewPagerArrangement;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the named page transformers. Each page comes to onTransform with its position: 0 for
 * the centred page, -1 one page to the left, 1 one to the right. Unless paging is enabled, the
 * pager's slide is cancelled, so the page holds the centre and the transformer moves it itself.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {
	protected abstract void onTransform(View view, float position);

	@Override
	public void transformPage(View view, float position) {
		// Undo what an earlier frame or transformer left. A page a whole page or more away is hidden.
		view.setPivotX(view.getWidth() * 0.5f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotation(0f);
		view.setRotationX(0f);
		view.setRotationY(0f);
		view.setScaleX(1f);
		view.setScaleY(1f);
		view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
		view.setTranslationX(isPagingEnabled() ? 0f : -view.getWidth() * position);
		onTransform(view, position);
	}

	public boolean isPagingEnabled() {
		return false;
	}
}
