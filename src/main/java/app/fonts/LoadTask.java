/*
 * Fills a fragment's entries list off the calling thread, then posts a HeadlessTask to the given
 * Handler to show them. Kind 0 expects owner to be an AnimatedListFragment, and any other kind
 * expects a StringListFragment. A mismatch throws ClassCastException at the cast. Both paths
 * assign a new entries list before fillConvertedItems fills it from name and list.
 */
package app.fonts;

import android.app.Activity;
import android.os.Handler;

import app.inappmessaging.HeadlessTask;

import java.util.ArrayList;
import java.util.List;

// Runnable to execute conversion in background thread
public final class LoadTask implements Runnable {
	
	public final Activity activity;
	public final String name;
	public final List list;
	public final Handler handler;
	public final int kind;
	public final SettingsFragment owner;

	@Override // java.lang.Runnable
	public final void run() {

		switch(kind){
			case 0:
				AnimatedListFragment animatedFragment = (AnimatedListFragment) owner;
				animatedFragment.entries = new ArrayList<> ();
				SettingsFragment.fillConvertedItems(activity, animatedFragment.entries, name, list);
				HeadlessTask animatedTask = new HeadlessTask(animatedFragment, activity, name);
				handler.post(animatedTask);
				break;

			default:

				 StringListFragment stringFragment = (StringListFragment) owner;
				stringFragment.entries = new ArrayList<> ();

				SettingsFragment.fillConvertedItems(activity, stringFragment.entries, name, list);
				HeadlessTask stringTask = new HeadlessTask(stringFragment,10,activity);
				handler.post(stringTask);
				break;

		}
		
	}


	/**
	 * All fields are final and set once here, and run only reads them.
	 */
	public LoadTask(SettingsFragment owner, Activity activity, String name, List list, Handler handler, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.activity = activity;
		this.name = name;
		this.list = list;
		this.handler = handler;
	}
}
