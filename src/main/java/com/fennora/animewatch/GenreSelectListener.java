/*
 * Maps each genre spinner position to a filter label and passes it to ListActivity.filterByGenre.
 * Android reports the spinner's first selection through onItemSelected, and while initialSelection
 * is true a selection of position 0 does nothing. Positions 1 and 2 give labels that filterByGenre
 * treats as flag tests, while positions 3 to 49 give genre names it looks up in each item's
 * genres.
 */
package com.fennora.animewatch;

import android.view.View;
import android.widget.AdapterView;

class GenreSelectListener implements AdapterView.OnItemSelectedListener {
		
		final ListActivity activity;

		GenreSelectListener(ListActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
			
			// Cases must follow the order of the spinner's entries; inserting an entry shifts
			// every later position. A position outside 0 to 49 matches no case and leaves the list
			// unchanged.
			switch(position) {
			case 0 :
					// Only "All" is guarded, so a first report at any other position still
					// filters.
					if(!activity.initialSelection) {
						activity.filterByGenre("All");
					}
					break;
			case 1 :
					// "Most Popular" and "OnGoing" are special labels in filterByGenre that test
					// the popular and onGoing fields instead of genres.
					activity.filterByGenre("Most Popular");
					break;
			case 2 :
					activity.filterByGenre("OnGoing");
					break;
			case 3 :
					// From here each label is searched for with genres.contains, so its spelling
					// and case must match how genres are stored.
					activity.filterByGenre("Action");
					break;
			case 4 :
					activity.filterByGenre("Adventure");
					break;
			case 5 :
					activity.filterByGenre("Cars");
					break;
			case 6 :
					activity.filterByGenre("Cartoon");
					break;
			case 7 :
					activity.filterByGenre("Comedy");
					break;
			case 8:
					activity.filterByGenre("Dementia");
					break;
			case 9:
					activity.filterByGenre("Demons");
					break;
			case 10:
					activity.filterByGenre("Drama");
					break;
			case 11:
					activity.filterByGenre("Dub");
					break;
			case 12:
					activity.filterByGenre("Ecchi");
					break;
			case 13:
					activity.filterByGenre("Fantasy");
					break;
			case 14:
					activity.filterByGenre("Game");
					break;
			case 15:
					activity.filterByGenre("Harem");
					break;
			case 16:
					activity.filterByGenre("Historical");
					break;
			case 17:
					activity.filterByGenre("Horror");
					break;
			case 18:
					activity.filterByGenre("Josei");
					break;
			case 19:
					activity.filterByGenre("Kids");
					break;
			case 20:
					activity.filterByGenre("Magic");
					break;
			case 21:
					activity.filterByGenre("Martial Arts");
					break;
			case 22:
					activity.filterByGenre("Mecha");
					break;
			case 23:
					activity.filterByGenre("Military");
					break;
			case 24:
					activity.filterByGenre("Movie");
					break;
			case 25:
					activity.filterByGenre("Music");
					break;
			case 26:
					activity.filterByGenre("Mystery");
					break;
			case 27:
					activity.filterByGenre("ONA");
					break;
			case 28:
					activity.filterByGenre("OVA");
					break;
			case 29:
					activity.filterByGenre("Parody");
					break;
			case 30:
					activity.filterByGenre("Police");
					break;
			case 31:
					activity.filterByGenre("Psychological");
					break;
			case 32:
					activity.filterByGenre("Romance");
					break;
			case 33:
					activity.filterByGenre("Samurai");
					break;
			case 34:
					activity.filterByGenre("School");
					break;
			case 35:
					activity.filterByGenre("Sci-Fi");
					break;
			case 36:
					activity.filterByGenre("Seinen");
					break;
			case 37:
					activity.filterByGenre("Shoujo");
					break;
			case 38:
					activity.filterByGenre("Shoujo Ai");
					break;
			case 39:
					activity.filterByGenre("Shounen");
					break;
			case 40:
					activity.filterByGenre("Shounen Ai");
					break;
			case 41:
					activity.filterByGenre("Slice of Life");
					break;
			case 42:
					activity.filterByGenre("Space");
					break;
			case 43:
					activity.filterByGenre("Special");
					break;
			case 44:
					activity.filterByGenre("Sports");
					break;
			case 45:
					activity.filterByGenre("Super Power");
					break;
			case 46:
					activity.filterByGenre("Supernatural");
					break;
			case 47:
					activity.filterByGenre("Thriller");
					break;
			case 48:
					activity.filterByGenre("Vampire");
					break;
			case 49:
					activity.filterByGenre("Yuri");
					break;
			}
		}

		/**
		 * With no selection the current list stays as it is.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
	}
