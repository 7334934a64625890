/*
 * Caps the fragment's content field at 70 characters and refreshes its count after each edit. The
 * watcher detaches itself while rewriting the text, because setText would otherwise fire
 * afterTextChanged again, and re-attaches after restoring the cursor.
 */
package com.ixnono.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ContentTextWatcher
		 implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	final XqUploadFragment fragment;

	ContentTextWatcher(XqUploadFragment fragment) {this.fragment = fragment;}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = fragment.contentEdit.getSelectionStart();
		selectionEnd = fragment.contentEdit.getSelectionEnd();
		fragment.contentEdit.removeTextChangedListener(fragment.textWatcher);
		// Trim input before the cursor until at most 70 characters remain
		while (s.toString().length() > 70) {

			// Example: pasting 5 characters at the end of 68 leaves the cursor at 73, and three
			// passes trim the text back to 70.
			s.delete(selectionStart -1, selectionEnd);
			selectionStart--;
			selectionEnd--;
		}
		fragment.contentEdit.setText(s);
		fragment.contentEdit.setSelection(selectionStart);
		fragment.contentEdit.addTextChangedListener(fragment.textWatcher);
		fragment.updateCount();
	}


}
