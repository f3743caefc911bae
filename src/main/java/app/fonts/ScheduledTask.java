/*
 * Runnable whose four Object slots mean different things for each kind. Kind 0 builds the
 * KeyboardSetupFragment settings pages on a worker thread and posts a BackgroundTask carrying the
 * pager adapter to the Handler. Kind 1 switches the input method through an InputMethodManager.
 * Any other kind prepares an event through a registered upload backend and runs it under the
 * scheduler's guard. The casts in run fix the types each kind needs, and a wrong type throws
 * ClassCastException.
 */
package app.fonts;

import android.os.Handler;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.viewpager2.widget.ViewPager2;

import app.cropper.BackgroundTask;

import backends.Backend;

import com.bratero.stylishfontsapp.MainActivity;

import persistence.EventStore;

import runtime.Event;
import runtime.EventContext;

import scheduling.EventScheduler;

import synchronization.SyncGuard;

import tasks.GuardedTask;

import uploads.UploadBackend;

import java.util.ArrayList;
import java.util.List;

public final class  ScheduledTask implements Runnable
{

	public final Object target,list,pager,handler;
	public final int kind;


	@Override
	public final void run() {

		switch (kind) {
			case 0:
				KeyboardSetupFragment fragment = (KeyboardSetupFragment)target;
				
				MainActivity activity = (MainActivity)fragment.requireActivity();
				ArrayList colors = MainActivity.loadColorList(fragment.requireActivity());
				
				ColorPickerFragment picker = new ColorPickerFragment(0);
				picker.previewLayout = fragment.backgroundLayout;
				picker.colors = colors;
				fragment.firstPage = picker;

				ColorGridFragment grid = new ColorGridFragment(0);
				grid.colors = fragment.keyButtons;
				grid.options = colors;
				fragment.fourthPage = grid;

				fragment.secondPage = new FeedbackSettingsFragment();
				fragment.thirdPage = new KeyboardSettingsFragment();

				((List)list).add(fragment.firstPage);
				((List)list).add(fragment.fourthPage);
				((List)list).add(fragment.secondPage);
				((List)list).add(fragment.thirdPage);

				ViewPager2   pager = (ViewPager2) this.pager;

					// The pager shows pages in the order added: firstPage, fourthPage, secondPage,
					// thirdPage.
					KeyboardPagerAdapter adapter = new KeyboardPagerAdapter(fragment.requireActivity(), (ArrayList)list);

					System.out.println("nnnnnnnop001-="+fragment.startOnSecondPage);
					BackgroundTask task = new BackgroundTask(fragment, pager, adapter,1);

					((Handler)handler).post(task);
					break;


			// Here target is the manager, list the window token, pager the input method id and
			// handler the subtype.
			case 1:

					((InputMethodManager)target).setInputMethodAndSubtype((IBinder) list, (String) this.pager, (InputMethodSubtype) handler);
					break;

			default:
			
					EventContext eventContext =(EventContext)list;
					
					Event encodedEvent =  (Event)handler;
						EventScheduler scheduler = (EventScheduler)target;


						try {
							// An unregistered backendName only logs a warning, and the event goes
							// no further.
							Backend backend = scheduler.backendRegistry.get(eventContext.backendName);

							if (backend == null) {
								String message = "Transport backend '" + eventContext.backendName + "' is not registered";
								EventScheduler.LOGGER.warning(message);
								new IllegalArgumentException(message);

							} else {
								// The backend prepares the event first, and the guarded task
								// receives the prepared event, not the encoded one.
								Event decodedEvent = ((UploadBackend) backend).prepare(encodedEvent);

								SyncGuard guard = scheduler.guard;
								GuardedTask guardedTask =  new GuardedTask(scheduler, eventContext, decodedEvent, 4);
								((EventStore) guard).runGuarded(guardedTask);

							}

						} catch (Exception e) {

							// Exceptions from the lookup, prepare or guarded run are logged here
							// and not rethrown.
							EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());

						}
				
				break;

		}

	}
	 public ScheduledTask(Object target,Object list,Object pager,Object handler,int kind){
        this.kind=kind;
		this.target = target;
		this.list = list;
		this.pager=pager;
		this.handler = handler;
	}
}
