/*
 * Feeds a String array to an Android list, one row per entry. Each row is inflated from the
 * listnames layout and shows its string in mTextViewName. getCount and getItem read the values
 * field, so setValues changes what the list shows.
 */
package com.free.apps.trdad.scenes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.free.apps.trdad.R;

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
	  private final Context context;
	  private String[] values;
	  public static String abcdef="asddwlKIwkmfdsiIksm12385718239jJikf812";
	  private EditText editText;
	  public MySimpleArrayAdapter(Context context, String[] values, EditText editText ) {
	    super(context, R.layout.listnames, values);
	    this.context = context;
	    this.values = values;
	    this.editText = editText;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A new row is inflated on every call; convertView is not reused.
	    View rowView = inflater.inflate(R.layout.listnames, parent, false);
	    TextView textView = (TextView) rowView.findViewById(R.id.mTextViewName);
	    String s = values[position];	    
	    textView.setText(s);
	    return rowView;
	  }

	  @Override
	public int getCount() {
		return values.length;
	}

	  @Override
	public String getItem(int position) {
		return values[position];
	}

	public String[] getValues() {
		return values;
	}

	/**
	 * The rows and their count come from the new array; notifyDataSetChanged redraws them.
	 */
	public void setValues(String[] values) {
		// Only the field is replaced; getCount, getItem and getView use the new array on their
		// next call.
		this.values = values;
	}

}
