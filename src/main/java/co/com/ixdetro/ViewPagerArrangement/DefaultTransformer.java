package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// The pager's plain slide: pages move with the scroll and nothing else changes.
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
