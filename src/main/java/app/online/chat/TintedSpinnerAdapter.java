/*
 * Array adapter over SpinnerItems.items that uses the platform's simple spinner layouts and
 * recolors every row it returns. The closed spinner view gets only textColor, while drop-down rows
 * also get dropDownBackground.
 */
package app.online.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.data.SpinnerItems;

public class TintedSpinnerAdapter extends ArrayAdapter<String> {
	public int textColor = Color.parseColor("#BB330000");
	public int dropDownBackground = Color.parseColor("#99ABAAAA");

	public TintedSpinnerAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item, SpinnerItems.items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The colors are set on every call because a recycled convertView may come back with other
		// colors.
		TextView v = (TextView) super.getDropDownView(position, convertView, parent);
		v.setTextColor(textColor);
		v.setBackgroundColor(dropDownBackground);
		return v;
	}	
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) super.getView(position, convertView, parent);
		v.setTextColor(textColor);
		return v;
	}
}
