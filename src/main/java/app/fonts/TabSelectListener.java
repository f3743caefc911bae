package app.fonts;

import com.google.android.material.tabs.TabLayout;

public final class  TabSelectListener implements 	TabLayout.OnTabSelectedListener
{

    public final int position;


	private final void  ignoreUnselected(TabLayout.Tab tab){

	}
     private final   void  ignoreReselected(TabLayout.Tab tab){
       
  }

	@Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
	public final void a(TabLayout.Tab tab) {
		switch (position) {
		}
	}

	 /**
	  * Callers pass 0 for the first listener and 1 from setupTabs with actionType 2. a() takes no
	  * action for either value.
	  */
	 public TabSelectListener(int position) {
		this.position = position;
	}
}
