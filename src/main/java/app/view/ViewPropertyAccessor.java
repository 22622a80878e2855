/*
 * Reads, writes and compares one view property selected by kind, for use as a ViewTagIterator.
 * Although each method nests a second switch on the same kind, the effective mapping is fixed:
 * kind 0 is checked, 1 is state description, 2 is text via EtaRepository, and any other value is
 * activated. Boolean kinds treat null as false; text kinds compare content with TextUtils.equals.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;

import positioning.ViewTagIterator;

public final class ViewPropertyAccessor extends ViewTagIterator {
	public final int kind;

	/**
	 * CharSequence variant with a caller-chosen key range; its text accessors are the ones reached
	 * for kinds 1 and 2.
	 */
	public ViewPropertyAccessor(final int key, final int minKey, final int maxKey, final int kind) {
		super(key, CharSequence.class, minKey, maxKey);
		this.kind = kind;
	}

	/**
	 * Boolean variant with a fixed 0 to 28 key range; the Boolean accessors are reached for kind 0
	 * and any kind other than 1 or 2.
	 */
	public ViewPropertyAccessor(final int key, final int kind) {
		super(key, Boolean.class, 0, 28);
		this.kind = kind;
	}

	@Override
	public final Object getValue(final View view) {
		final int kind = this.kind;
		final Object value;

		switch(kind) {
			case 0:
				switch(kind) {
					case 0:
						value = ViewStateHelper.getChecked(view);
						break;
					default:
						value = ViewStateHelper.getActivated(view);
				}
				return value;
			case 1:
				switch(kind) {
					case 1:
						value = ViewStateHelper.getStateDescription(view);
						break;
					default:
						value = EtaRepository.getText(view);
				}
				return value;
			// The inner switch has no case 2, so kind 2 falls to default and reads text.
			case 2:
				switch(kind) {
					case 1:
						value = ViewStateHelper.getStateDescription(view);
						break;
					default:
						value = EtaRepository.getText(view);
				}
				return value;
			// Inner case 0 cannot match here, so every other kind reads the activated state.
			default:
				switch(kind) {
					case 0:
						value = ViewStateHelper.getChecked(view);
						break;
					default:
						value = ViewStateHelper.getActivated(view);
				}

				return value;
		}
	}

	/**
	 * Casts obj by kind, Boolean for 0 and unknown kinds, CharSequence for 1 and 2; a value of the
	 * wrong type throws ClassCastException.
	 */
	@Override
	public final void setValue(final View view, final Object obj) {
		final int kind = this.kind;
		switch(kind) {
			case 0:
				switch(kind) {
					case 0:
						ViewStateHelper.setChecked(view, (Boolean)obj);
						return;
					default:
						ViewStateHelper.setActivated(view, (Boolean)obj);
						return;
				}
			case 1:
				switch(kind) {
					case 1:
						ViewStateHelper.setStateDescription(view, (CharSequence)obj);
						return;
					default:
						EtaRepository.setText(view, (CharSequence)obj);
						return;
				}
			case 2:
				switch(kind) {
					case 1:
						ViewStateHelper.setStateDescription(view, (CharSequence)obj);
						return;
					default:
						EtaRepository.setText(view, (CharSequence)obj);
						return;
				}
			default:
				switch(kind) {
					case 0:
						ViewStateHelper.setChecked(view, (Boolean)obj);
						return;
					default:
						ViewStateHelper.setActivated(view, (Boolean)obj);
						return;
				}
		}
	}

	@Override
	public final boolean valueDiffers(Object oldValue, Object newValue) {
		final boolean differs, inner;
		final int kind = this.kind;

		switch(kind) {
			case 0:
				switch(kind) {
					case 0:
						// Null counts as false, so old null and new false do not differ, while
						// null and true do.
						differs = ((Boolean)oldValue != null && (Boolean)oldValue);
						inner = ((Boolean)newValue != null && (Boolean)newValue);
						return differs != inner;
					default:
						differs = ((Boolean)oldValue != null && (Boolean)oldValue);
						inner = ((Boolean)newValue != null && (Boolean)newValue);
						return differs != inner;
				}
			case 1:
				switch(kind) {
					case 1:
						// TextUtils.equals compares characters, so two equal strings in different
						// objects match, but null and an empty string differ.
						return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
					default:
						return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
				}
			case 2:
				switch(kind) {
					case 1:
						return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
					default:
						return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
				}
			default:
				switch(kind) {
					case 0:
						differs = ((Boolean)oldValue != null && (Boolean)oldValue);
						inner = ((Boolean)newValue != null && (Boolean)newValue);
						return differs != inner;
					default:
						differs = ((Boolean)oldValue != null && (Boolean)oldValue);
						inner = ((Boolean)newValue != null && (Boolean)newValue);
						return differs != inner;
				}
		}
	}
}
