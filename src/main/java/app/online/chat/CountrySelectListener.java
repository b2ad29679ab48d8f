/*
 * Maps the spinner position to a country code, stores it on the shared stats object and refreshes
 * the dialog's country label with that code's display name.
 */
package app.online.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import app.online.model.PlayerStats;
import app.util.CountryUtils;

/**
 * Sets the profile's country from the spinner (items in CountryUtils.getCodes() order).
 */
public class CountrySelectListener implements AdapterView.OnItemSelectedListener {
	public final PlayerStats stats;
	public final PersonalInfoDialog dialog;
	public final Spinner spinner;

	public CountrySelectListener(PlayerStats stats, PersonalInfoDialog dialog, Spinner spinner) {
		this.stats = stats;
		this.dialog = dialog;
		this.spinner = spinner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the code list directly, so the spinner must list countries in
		// exactly that order, or a wrong code is stored.
		stats.country = CountryUtils.getCodes().get(position);
		((TextView) dialog.findViewById(R.id.country)).setText(CountryUtils.getName(stats.country));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
