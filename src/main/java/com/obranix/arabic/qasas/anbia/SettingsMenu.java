/*
 * Seeds the radio group and the seek bar from two preference files. After that, each change is
 * written back at once: the theme goes to "Setting_Theme_pref" and the font size to
 * "Setting_Font_pref".
 */
package com.obranix.arabic.qasas.anbia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows and saves the theme ("Day" or "Night") and the font size that the book's screens read.
 */
public class SettingsMenu extends Activity implements RadioGroup.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener {

	/**
	 * The seek bar counts from 0, and the font size is its progress plus this value. For example,
	 * progress 12 gives 22, and the default 30 sits at progress 20.
	 */
	private static final int MIN_FONT = 10;
	TextView fontSizeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingsmenu);
		RadioGroup themeGroup = (RadioGroup) findViewById(R.id.themeGroup);
		SeekBar fontSeekBar = (SeekBar) findViewById(R.id.fontSeekBar);
		fontSizeText = (TextView) findViewById(R.id.fontSizeText);

		// When nothing has been saved, the screen shows "Day" and 30.
		String theme = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE).getString("theme", "Day");
		int fontSize = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE).getInt("Font", 30);
		themeGroup.check(theme.equals("Day") ? R.id.radioDay : R.id.radioNight);
		fontSeekBar.setProgress(fontSize - MIN_FONT);
		fontSizeText.setText(String.valueOf(fontSize));

		// The listeners are added only after seeding, so check() and setProgress() above do not
		// save back the values just read.
		themeGroup.setOnCheckedChangeListener(this);
		fontSeekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		SharedPreferences.Editor prefEditor = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE).edit();
		// Any checked id other than radioDay is saved as "Night".
		prefEditor.putString("theme", checkedId == R.id.radioDay ? "Day" : "Night");
		// commit writes synchronously, so a screen resumed right after this finds the new value.
		prefEditor.commit();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int fontSize = progress + MIN_FONT;
		fontSizeText.setText(String.valueOf(fontSize));
		SharedPreferences.Editor prefEditor = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE).edit();
		prefEditor.putInt("Font", fontSize);
		prefEditor.commit();
	}

	/**
	 * The interface requires this method; dragging needs no work beyond onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
