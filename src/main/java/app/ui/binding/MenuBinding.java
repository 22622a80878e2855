/*
 * Holds the views of several menu and form layouts in one class, and classId records which layout
 * a given instance was built for. Each constructor sets classId and fills the same nine slots, so
 * the view type in a slot depends on classId. getRoot, getConstraintRoot and getLinearRoot then
 * pick the slot that is the root for that layout and cast it. bind inspects an existing view tree:
 * when the tree contains btn_tree it hands off to bindLanbevanMenu, and otherwise it looks up the
 * home menu views and their submenu one by one and throws on the first one that is missing. The
 * Lanbevan path also fills extra non-final fields after construction.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * One class covers classIds 0 through 6. Constructors set 0, 1, 2, 3 and 6 themselves, while 4 and
 * 5 come from the constructor that takes classId, which bind and bindLanbevanMenu call.
 */
public final class MenuBinding implements ViewBinding {
	// Tells which layout this binding holds and so which field is its root.
	public final int classId;

	/**
	 * Root for classIds 3 to 6, where it is a LinearLayoutCompat. In classIds 0 and 1 it is an
	 * inner LinearLayoutCompat, and in classId 2 it is an EditText.
	 */
	public final View linearRoot;

	/**
	 * Root for classIds 0 to 2, where it is a ConstraintLayout. For 3 it holds a MaterialButton,
	 * for 4 the back icon found by bind, for 5 null and for 6 a MaterialTextView, so only getRoot
	 * knows which of the two root slots to read.
	 */
	public final View constraintRoot;

	public final View menuPhoto;

	public final View parameterArrow;

	public final View menuParameters;

	/**
	 * Typed ViewGroup so one field can hold a HeaderSmall (classIds 0, 1, 2, 3 and 6) or a
	 * LinearLayoutCompat (classId 4). bindLanbevanMenu passes null here.
	 */
	public final ViewGroup contentGroup;

	/**
	 * Typed Object because most layouts store a view here (a RecyclerView for classId 3, a
	 * RelativeLayout for 6), but classIds 4 and 5 store a SubmenuBinding, which readers must cast
	 * back to use.
	 */
	public final Object submenuBinding;

	/**
	 * For classId 4 this is tv_user_name and for 5 the designator text. The other layouts put a
	 * Loading (0), an EditText (1, 2), an AppCompatTextView (3) or a RecyclerView (6) here.
	 */
	public final View userName;

	/**
	 * Holds tv_user_order for classId 4 and the id text for 5. Classid 0 keeps a TextInputLayout
	 * here, 3 a WebView and 6 a TabLayout.
	 */
	public final View userOrder;

	/**
	 * Builds classId 0: a ConstraintLayout root whose inner LinearLayoutCompat goes to linearRoot.
	 * The casts to View and Object only widen the declared types.
	 */
	public MenuBinding(final ConstraintLayout constraintRoot, final MaterialButton menuPhoto, final MaterialButton parameterArrow, final LinearLayoutCompat linearRoot, final AppCompatEditText menuParameters, final HeaderSmall contentGroup, final HguInfo submenuBinding, final Loading userName, final TextInputLayout userOrder) {
		super();
		classId = 0;
		this.constraintRoot = (View) constraintRoot;
		this.menuPhoto = (View) menuPhoto;
		this.parameterArrow = (View) parameterArrow;
		this.linearRoot = (View) linearRoot;
		this.menuParameters = (View) menuParameters;
		this.contentGroup = (ViewGroup) contentGroup;
		this.submenuBinding = (Object) submenuBinding;
		this.userName = (View) userName;
		this.userOrder = (View) userOrder;
	}

	/**
	 * Builds classId 1. It differs from the classId 2 constructor only by the LinearLayoutCompat
	 * in eighth place, which is what lets Java tell the two overloads apart.
	 */
	public MenuBinding(final ConstraintLayout constraintRoot, final EditText menuPhoto, final EditText parameterArrow, final EditText menuParameters, final EditText submenuBinding, final EditText userName, final EditText userOrder, final LinearLayoutCompat linearRoot, final HeaderSmall contentGroup) {
		super();
		classId = 1;
		this.constraintRoot = (View) constraintRoot;
		this.menuPhoto = (View) menuPhoto;
		this.parameterArrow = (View) parameterArrow;
		this.menuParameters = (View) menuParameters;
		this.submenuBinding = (Object) submenuBinding;
		this.userName = (View) userName;
		this.userOrder = (View) userOrder;
		this.linearRoot = (View) linearRoot;
		this.contentGroup = (ViewGroup) contentGroup;
	}

	/**
	 * Builds classId 2, where even linearRoot receives an EditText. The root of this variant is
	 * the ConstraintLayout, and getLinearRoot cannot be used on it.
	 */
	public MenuBinding(final ConstraintLayout constraintRoot, final EditText menuPhoto, final EditText parameterArrow, final EditText linearRoot, final EditText menuParameters, final EditText submenuBinding, final EditText userName, final EditText userOrder, final HeaderSmall contentGroup) {
		super();
		classId = 2;
		this.constraintRoot = (View) constraintRoot;
		this.menuPhoto = (View) menuPhoto;
		this.parameterArrow = (View) parameterArrow;
		this.linearRoot = (View) linearRoot;
		this.menuParameters = (View) menuParameters;
		this.submenuBinding = (Object) submenuBinding;
		this.userName = (View) userName;
		this.userOrder = (View) userOrder;
		this.contentGroup = (ViewGroup) contentGroup;
	}

	/**
	 * Builds classId 3. menuParameters arrives as a plain View and needs no cast, and
	 * constraintRoot holds a third MaterialButton rather than a root.
	 */
	public MenuBinding(final LinearLayoutCompat linearRoot, final MaterialButton menuPhoto, final MaterialButton parameterArrow, final MaterialButton constraintRoot, final View menuParameters, final RecyclerView submenuBinding, final HeaderSmall contentGroup, final AppCompatTextView userName, final WebView userOrder) {
		super();
		classId = 3;
		this.linearRoot = (View) linearRoot;
		this.menuPhoto = (View) menuPhoto;
		this.parameterArrow = (View) parameterArrow;
		this.constraintRoot = (View) constraintRoot;
		this.menuParameters = menuParameters;
		this.submenuBinding = (Object) submenuBinding;
		this.contentGroup = (ViewGroup) contentGroup;
		this.userName = (View) userName;
		this.userOrder = (View) userOrder;
	}

	/**
	 * The only constructor that takes classId: bind passes 4 and bindLanbevanMenu passes 5. A
	 * value below 0 or above 6 sends getRoot to its default branch.
	 */
	public MenuBinding(final LinearLayoutCompat linearRoot, final AppCompatImageView constraintRoot, final AppCompatImageView menuPhoto, final AppCompatImageView parameterArrow, final LinearLayoutCompat menuParameters, final LinearLayoutCompat contentGroup, final ViewBinding submenuBinding, final AppCompatTextView userName, final AppCompatTextView userOrder, final int classId) {
		super();
		this.classId = classId;
		this.linearRoot = (View) linearRoot;
		this.constraintRoot = (View) constraintRoot;
		this.menuPhoto = (View) menuPhoto;
		this.parameterArrow = (View) parameterArrow;
		this.menuParameters = (View) menuParameters;
		this.contentGroup = (ViewGroup) contentGroup;
		this.submenuBinding = (Object) submenuBinding;
		this.userName = (View) userName;
		this.userOrder = (View) userOrder;
	}

	/**
	 * Builds classId 6. Parameter order differs from field order (contentGroup comes third), but
	 * each argument is still stored in the field of the same name.
	 */
	public MenuBinding(final LinearLayoutCompat linearRoot, final MaterialTextView constraintRoot, final HeaderSmall contentGroup, final LinearLayoutCompat menuPhoto, final RelativeLayout parameterArrow, final LottieAnimationView menuParameters, final RelativeLayout submenuBinding, final RecyclerView userName, final TabLayout userOrder) {
		super();
		classId = 6;
		this.linearRoot = (View) linearRoot;
		this.constraintRoot = (View) constraintRoot;
		this.contentGroup = (ViewGroup) contentGroup;
		this.menuPhoto = (View) menuPhoto;
		this.parameterArrow = (View) parameterArrow;
		this.menuParameters = (View) menuParameters;
		this.submenuBinding = (Object) submenuBinding;
		this.userName = (View) userName;
		this.userOrder = (View) userOrder;
	}

	/**
	 * Looks up each required child by id in a fixed order and records the id before each lookup,
	 * so the exception names the first one missing. For example, if iv_menu_back and iv_menu_photo
	 * are found but iv_parameter_arrow is not, id is iv_parameter_arrow when control reaches the
	 * throw.
	 */
	public static MenuBinding bind(final View rootView) {
		// The presence of btn_tree alone selects the Lanbevan layout, before any home-menu id is
		// looked up, and that path never runs the lookups below.
		if (AppUtils.findChildViewById(rootView, R.id.btn_tree) != null) {
			return bindLanbevanMenu(rootView);
		}
		int id = R.id.iv_menu_back;
		// Class.cast passes null through, so a missing view yields null here. A view of the wrong
		// type throws ClassCastException instead of the missing-view error.
		final AppCompatImageView ivMenuBack = AppCompatImageView.class.cast(AppUtils.findChildViewById(rootView, R.id.iv_menu_back));
		// Missing views inside the submenu are reported against the submenu; all others against the root.
		rootSearch: {
			if (ivMenuBack != null) {
				id = R.id.iv_menu_photo;
				final AppCompatImageView ivMenuPhoto = AppCompatImageView.class.cast(AppUtils.findChildViewById(rootView, R.id.iv_menu_photo));
				if (ivMenuPhoto != null) {
					id = R.id.iv_parameter_arrow;
					final AppCompatImageView ivParameterArrow = AppCompatImageView.class.cast(AppUtils.findChildViewById(rootView, R.id.iv_parameter_arrow));
					if (ivParameterArrow != null) {
						id = R.id.menu_home_content;
						final LinearLayoutCompat menuHomeContent = LinearLayoutCompat.class.cast(AppUtils.findChildViewById(rootView, R.id.menu_home_content));
						if (menuHomeContent != null) {
							id = R.id.menu_parameters_content;
							final LinearLayoutCompat menuParametersContent = LinearLayoutCompat.class.cast(AppUtils.findChildViewById(rootView, R.id.menu_parameters_content));
							if (menuParametersContent != null) {
								id = R.id.submenu_parameter_content;
								// Kept as a plain View because its children are searched next. It
								// is cast to LinearLayoutCompat only after all of them are found.
								final View submenuBinding = AppUtils.findChildViewById(rootView, R.id.submenu_parameter_content);
								if (submenuBinding != null) {
									// innerId does for lookups inside the submenu what id does for
									// the root.
									int innerId = R.id.data_separator;
									final View dataSeparator = AppUtils.findChildViewById(submenuBinding, R.id.data_separator);
									if (dataSeparator != null) {
										innerId = R.id.erb_separator;
										final View erbSeparator = AppUtils.findChildViewById(submenuBinding, R.id.erb_separator);
										if (erbSeparator != null) {
											innerId = R.id.erb_up_separator;
											final View erbUpSeparator = AppUtils.findChildViewById(submenuBinding, R.id.erb_up_separator);
											if (erbUpSeparator != null) {
												innerId = R.id.ips_arrow;
												final AppCompatImageView ipsArrow = AppCompatImageView.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.ips_arrow));
												if (ipsArrow != null) {
													innerId = R.id.menu_access_content;
													final RelativeLayout menuAccessContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_access_content));
													if (menuAccessContent != null) {
														innerId = R.id.menu_client_core_vivo_content;
														final RelativeLayout menuClientCoreVivoContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_client_core_vivo_content));
														if (menuClientCoreVivoContent != null) {
															innerId = R.id.menu_client_equip_content;
															final RelativeLayout menuClientEquipContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_client_equip_content));
															if (menuClientEquipContent != null) {
																innerId = R.id.menu_data_content;
																final RelativeLayout menuDataContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_data_content));
																if (menuDataContent != null) {
																	innerId = R.id.menu_erb_content;
																	final RelativeLayout menuErbContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_erb_content));
																	if (menuErbContent != null) {
																		innerId = R.id.menu_erb_up_content;
																		final RelativeLayout menuErbUpContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_erb_up_content));
																		if (menuErbUpContent != null) {
																			innerId = R.id.menu_gpon_separator;
																			final View menuGponSeparator = AppUtils.findChildViewById(submenuBinding, R.id.menu_gpon_separator);
																			if (menuGponSeparator != null) {
																				innerId = R.id.menu_ips_content;
																				final RelativeLayout menuIpsContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_ips_content));
																				if (menuIpsContent != null) {
																					innerId = R.id.menu_ips_lan_content;
																					final RelativeLayout menuIpsLanContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_ips_lan_content));
																					if (menuIpsLanContent != null) {
																						innerId = R.id.menu_ips_loop_content;
																						final RelativeLayout menuIpsLoopContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_ips_loop_content));
																						if (menuIpsLoopContent != null) {
																							innerId = R.id.menu_ips_sub_content;
																							final LinearLayoutCompat menuIpsSubContent = LinearLayoutCompat.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_ips_sub_content));
																							if (menuIpsSubContent != null) {
																								innerId = R.id.menu_ips_wan_content;
																								final RelativeLayout menuIpsWanContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_ips_wan_content));
																								if (menuIpsWanContent != null) {
																									innerId = R.id.menu_order_general_content;
																									final RelativeLayout menuOrderGeneralContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_order_general_content));
																									if (menuOrderGeneralContent != null) {
																										innerId = R.id.menu_planta_content;
																										final RelativeLayout menuPlantaContent = RelativeLayout.class.cast(AppUtils.findChildViewById(submenuBinding, R.id.menu_planta_content));
																										if (menuPlantaContent != null) {
																											innerId = R.id.menu_praps_separator;
																											// These two separators must exist, but they are not
																											// kept in the binding.
																											if (AppUtils.findChildViewById(submenuBinding, R.id.menu_praps_separator) != null) {
																												innerId = R.id.menu_script_separator;
																												if (AppUtils.findChildViewById(submenuBinding, R.id.menu_script_separator) != null) {
																													// The same LinearLayoutCompat is passed as both the
																													// first and the last argument of SubmenuBinding.
																													final LinearLayoutCompat someMenu = LinearLayoutCompat.class.cast(submenuBinding);
																													final SubmenuBinding menuSubmenuBinding = new SubmenuBinding(someMenu, dataSeparator, erbSeparator, erbUpSeparator, ipsArrow, menuAccessContent, menuClientCoreVivoContent, menuClientEquipContent, menuDataContent, menuErbContent, menuErbUpContent, menuGponSeparator, menuIpsContent, menuIpsLanContent, menuIpsLoopContent, menuIpsSubContent, menuIpsWanContent, menuOrderGeneralContent, menuPlantaContent, someMenu);
																													// The user name and order are searched from
																													// rootView, not from the submenu.
																													id = R.id.tv_user_name;
																													final AppCompatTextView view = AppCompatTextView.class.cast(AppUtils.findChildViewById(rootView, R.id.tv_user_name));
																													if (view != null) {
																														id = R.id.tv_user_order;
																														final AppCompatTextView planTextView = AppCompatTextView.class.cast(AppUtils.findChildViewById(rootView, R.id.tv_user_order));
																														if (planTextView != null) {
																															// The root must be a LinearLayoutCompat or the cast
																															// throws. classId 4 marks this home-menu layout.
																															return new MenuBinding(LinearLayoutCompat.class.cast(rootView), ivMenuBack, ivMenuPhoto, ivParameterArrow, menuHomeContent, menuParametersContent, menuSubmenuBinding, view, planTextView, 4);
																														}
																													}
																													// Reached only when a user text view is missing.
																													// Leaving the labelled block here skips the submenu
																													// throw, so the root-level throw reports id rather
																													// than innerId.
																													break rootSearch;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
									// Any missing submenu child ends up here, including the two
									// separators that are not kept, with innerId naming it.
									final String missingInnerId = submenuBinding.getResources().getResourceName(innerId);
									throw new NullPointerException("Missing required view with ID: ".concat(missingInnerId));
								}
							}
						}
					}
				}
			}
		}
		// getResourceName returns the full package:type/entry name for the last id tried.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Chooses the root slot by classId. Classids 0 to 2 read the ConstraintLayout through
	 * getConstraintRoot, and 3 to 6 read the LinearLayoutCompat through getLinearRoot.
	 */
	@Override
	public View getRoot() {
		View linearLayoutCompat;
		switch (classId) {
			case 0: {
				linearLayoutCompat = getConstraintRoot();
				break;
			}
			case 1: {
				linearLayoutCompat = getConstraintRoot();
				break;
			}
			case 2: {
				linearLayoutCompat = getConstraintRoot();
				break;
			}
			case 6: {
				linearLayoutCompat = getLinearRoot();
				break;
			}
			case 3: {
				linearLayoutCompat = getLinearRoot();
				break;
			}
			case 4: {
				linearLayoutCompat = getLinearRoot();
				break;
			}
			case 5: {
				linearLayoutCompat = getLinearRoot();
				break;
			}
			// Reached only for classIds outside 0 to 6, which the classId-taking constructor
			// allows. This branch reads constraintRoot as a ScrollView.
			default: {
				linearLayoutCompat = ScrollView.class.cast(this.constraintRoot);
				break;
			}
		}
		return linearLayoutCompat;
	}

	/**
	 * Every branch does the same cast, so the result depends only on what constraintRoot holds. It
	 * is the root for classIds 0 to 2 and null for 5. For 3, 4 and 6 the slot holds a button, an
	 * image or a text view, and the cast throws ClassCastException.
	 */
	public final ConstraintLayout getConstraintRoot() {
		ConstraintLayout rootView;
		switch (classId) {
			case 0: {
				rootView = ConstraintLayout.class.cast(this.constraintRoot);
				break;
			}
			case 1: {
				rootView = ConstraintLayout.class.cast(this.constraintRoot);
				break;
			}
			default: {
				rootView = ConstraintLayout.class.cast(this.constraintRoot);
				break;
			}
		}
		return rootView;
	}

	/**
	 * Every branch performs the same cast. It succeeds for classIds 0, 1 and 3 to 6, and throws
	 * ClassCastException for 2, where linearRoot holds an EditText.
	 */
	public final LinearLayoutCompat getLinearRoot() {
		LinearLayoutCompat someMenu;
		switch (classId) {
			case 3: {
				someMenu = LinearLayoutCompat.class.cast(this.linearRoot);
				break;
			}
			case 4: {
				someMenu = LinearLayoutCompat.class.cast(this.linearRoot);
				break;
			}
			case 5: {
				someMenu = LinearLayoutCompat.class.cast(this.linearRoot);
				break;
			}
			default: {
				someMenu = LinearLayoutCompat.class.cast(this.linearRoot);
				break;
			}
		}
		return someMenu;
	}

	// The B2B Lanbevan side menu (classId 5): the access designator, the order's Vantive id, the
	// technician's photo, the way back to the tree, and the submenu of copyable parameters.
	public AppCompatTextView tvDesignator;
	/**
	 * These fields are not final. In this class only bindLanbevanMenu sets them, after
	 * construction, so bindings built by any other path leave them null.
	 */
	public AppCompatTextView tvIdVantiveContent;
	public View designatorContent;
	public AppCompatImageView consultPortIcon;
	public View btnTree;
	public View viewDetails;
	public SubmenuBinding submenuContent;

	/** Binds the Lanbevan side menu, rooted at a LinearLayoutCompat. */
	static MenuBinding bindLanbevanMenu(final View rootView) {
		// The views the constructor needs are looked up first. The remaining ones are attached
		// afterwards and appear only in the named fields.
		final AppCompatTextView tvDesignator = SubmenuBinding.required(rootView, R.id.tv_designator);
		final AppCompatTextView tvIdVantiveContent = SubmenuBinding.required(rootView, R.id.tv_id_vantive_content);
		final AppCompatImageView consultPortIcon = SubmenuBinding.required(rootView, R.id.consult_port_icon);
		// The submenu view is bound through SubmenuBinding.bindLanbevan, and the result is stored
		// in both submenuBinding and submenuContent.
		final SubmenuBinding submenuContent = SubmenuBinding.bindLanbevan(SubmenuBinding.required(rootView, R.id.submenu_content));
		// Fills the generic slots for classId 5: menuPhoto is the port icon, userName the
		// designator text and userOrder the id text. constraintRoot, parameterArrow,
		// menuParameters and contentGroup stay null.
		final MenuBinding binding = new MenuBinding(LinearLayoutCompat.class.cast(rootView), null, consultPortIcon, null, null, null, submenuContent, tvDesignator, tvIdVantiveContent, 5);
		binding.tvDesignator = tvDesignator;
		binding.tvIdVantiveContent = tvIdVantiveContent;
		binding.designatorContent = SubmenuBinding.required(rootView, R.id.designator_content);
		binding.consultPortIcon = consultPortIcon;
		// bind already found btn_tree to choose this path; it is looked up again here so the
		// binding can keep it.
		binding.btnTree = SubmenuBinding.required(rootView, R.id.btn_tree);
		binding.viewDetails = SubmenuBinding.required(rootView, R.id.view_details);
		binding.submenuContent = submenuContent;
		return binding;
	}
}
