package app.fonts;

import com.google.android.material.tabs.TabLayout;

public final class  TabSelectListener implements 	TabLayout.OnTabSelectedListener
{

    public final int position;


	@Override
	public final void onTabUnselected(TabLayout.Tab tab){

	}
     @Override
     public final   void  onTabReselected(TabLayout.Tab tab){
       
  }

	@Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
	public final void onTabSelected(TabLayout.Tab tab) {
		switch (position) {
		}
	}

	 /**
	  * Callers pass 0 for the first listener and 1 from setupTabs with actionType 2. onTabSelected() takes no
	  * action for either value.
	  */
	 public TabSelectListener(int position) {
		this.position = position;
	}
}
