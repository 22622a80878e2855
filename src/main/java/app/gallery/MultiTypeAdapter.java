/*
 * Feeds a RecyclerView from one flat list whose row kind is fixed per adapter instance by the type
 * field, not by per-position view types. onCreateViewHolder inflates the layout for that type and
 * builds its binding, throwing if a required child view is absent. onBindViewHolder casts the
 * holder and the list element for the same type, loads images through Coil, fills text and sets a
 * click listener. Each listener receives the holder's adapter or owner, a numeric code and the
 * item. The list starts as the given list or as empty, and submitList swaps it as a whole and
 * redraws every row.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;


import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.NewsletterModel;
import br.com.fenvedor.magictool.data.model.CertificationModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import app.loading.ChipStyle;
import app.loading.StatusChip;

import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.HguServiceItemBinding;
import app.ui.binding.StateBinding;
import app.ui.binding.ItemViewBinding;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cart.ActionClickListener;
import app.cart.DelegatingFunction1;

import androidx.core.content.ContextCompat;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import coil.size.Scale;

import app.dispatch.ResultDispatcher;

import app.feed.DetailCardHolder;
import app.fetch.CertificationModel2;
import app.fetch.PreValidationHolder;
import app.evbetor.ClickHandler;
import app.ui.ClientViewModelFactory;
import app.ui.SettingsViewModelFactory;

import app.location.HashUtils;
import app.view.ViewUtils;
import app.equality.AppUtils;
import app.wifi.WifiUtils;

/**
 * Adapter whose row layout, model class and holder class are all chosen by type. Type 0 uses
 * ServiceModel2 with ServiceViewHolder, 1 uses CertificationModel with DetailCardHolder, 2 uses
 * NewsletterModel with SettingsViewModelFactory, and 3 uses ServiceModel2 with
 * ClientViewModelFactory. Any other value uses CertificationModel2 with PreValidationHolder. items
 * must hold only the model class for this instance's type, because onBindViewHolder casts each
 * element without checking.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // Selects which item model and layout this adapter instance handles
    public final int type;
    /**
     * Current rows. getItemCount and onBindViewHolder read it, and submitList replaces it as a
     * whole reference. It must not be null, because every getItemCount branch calls size() on it.
     */
    public List items;
    /**
     * Click function handed in by a constructor and fixed for the instance. The holders are built
     * with this adapter, not with the function itself.
     */
    public final Function1 callback;

    /**
     * Ignores any choice of row kind: type is always 1, so the list must hold CertificationModel
     * elements and rows use the item_history layout.
     */
    public MultiTypeAdapter(List list, ResultDispatcher resultDispatcher) {
        this.type = 1;
        this.items = list;
        this.callback = resultDispatcher;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same count, so the row count is simply the list size. An empty
        // list gives zero rows and no bind calls.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder roomsHolder, int i) {
        switch (this.type) {
            case 0:
                // Both casts assume case 0 of onCreateViewHolder built the holder and that the
                // element is this package's ServiceModel2.
                ServiceViewHolder serviceViewHolder = (ServiceViewHolder) roomsHolder;
                ServiceModel2 serviceModel2 = (ServiceModel2) this.items.get(i);
                // A null list element stops binding here with an exception, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(serviceModel2, "item");
                HguServiceItemBinding hguServiceItemBinding = serviceViewHolder.binding;
                AppCompatImageView appCompatImageView = hguServiceItemBinding.icon;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivIcon");
                ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                Context context = appCompatImageView.getContext();
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                imageRequestBuilder.data(serviceModel2.icon);
                // The request carries only the icon data. HashUtils.enqueueInto receives the view
                // and the loader to finish the load.
                HashUtils.enqueueInto(imageRequestBuilder, appCompatImageView, imageLoader);
                hguServiceItemBinding.name.setText(serviceModel2.name);
                boolean enabled = serviceModel2.enable;
                CardView cardView = hguServiceItemBinding.cardView;
                View view = hguServiceItemBinding.rootView;
                // RecyclerView reuses holders, so both branches set the alpha, the listener and
                // the background. Skipping any one would leave a disabled row looking or acting
                // like the enabled row that used the view before it.
                if (enabled) {
                    hguServiceItemBinding.icon.setAlpha(1f);
                    cardView.setOnClickListener(new ActionClickListener(serviceViewHolder.adapter, 14, serviceModel2));
                    cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
                    return;
                } else {
                    hguServiceItemBinding.icon.setAlpha(0.5f);
                    // Clearing the listener removes one left by an enabled row that used this view
                    // earlier.
                    cardView.setOnClickListener(null);
                    cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.light_gray));
                    return;
                }
            case 1:
                DetailCardHolder detailCardHolder = (DetailCardHolder) roomsHolder;
                CertificationModel certificationModel = (CertificationModel) this.items.get(i);
                Intrinsics.checkNotNullParameter(certificationModel, "item");
                MultiLayoutBinding multiLayoutBinding = detailCardHolder.binding;
                ((AppCompatTextView) multiLayoutBinding.sixthChild).setText(certificationModel.getNumber());
                ((AppCompatTextView) multiLayoutBinding.eighthChild).setText(certificationModel.getProtocol());
                ((MaterialTextView) multiLayoutBinding.tenthChild).setText(certificationModel.getDate());
                // The image comes from a two-by-two choice: customer kind (isB2C true or false)
                // against certification kind (Wi-Fi or not). Example: isB2C false and
                // isWifiCertification true loads ic_history_b2b_wifi.
                boolean isB2C = certificationModel.isB2C();
                View view2 = multiLayoutBinding.fourthChild;
                if (isB2C) {
                    if (certificationModel.isWifiCertification()) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view2;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivImage");
                        // The drawable id is boxed to Integer so Coil treats it as a resource to
                        // load into the view.
                        Integer drawableRes = Integer.valueOf(R.drawable.ic_history_b2c_wifi);
                        ImageLoader imageLoader2 = Coil.imageLoader(appCompatImageView2.getContext());
                        Context context2 = appCompatImageView2.getContext();
                        ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context2);
                        imageRequestBuilder2.data(drawableRes);
                        HashUtils.enqueueInto(imageRequestBuilder2, appCompatImageView2, imageLoader2);
                    } else {
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) view2;
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivImage");
                        Integer drawableRes2 = Integer.valueOf(R.drawable.ic_history_b2c_banda_larga);
                        ImageLoader imageLoader3 = Coil.imageLoader(appCompatImageView3.getContext());
                        Context context3 = appCompatImageView3.getContext();
                        ImageRequest.Builder imageRequestBuilder3 = new ImageRequest.Builder(context3);
                        imageRequestBuilder3.data(drawableRes2);
                        HashUtils.enqueueInto(imageRequestBuilder3, appCompatImageView3, imageLoader3);
                    }
                } else if (certificationModel.isWifiCertification()) {
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) view2;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "ivImage");
                    Integer drawableRes3 = Integer.valueOf(R.drawable.ic_history_b2b_wifi);
                    ImageLoader imageLoader4 = Coil.imageLoader(appCompatImageView4.getContext());
                    Context context4 = appCompatImageView4.getContext();
                    ImageRequest.Builder imageRequestBuilder4 = new ImageRequest.Builder(context4);
                    imageRequestBuilder4.data(drawableRes3);
                    HashUtils.enqueueInto(imageRequestBuilder4, appCompatImageView4, imageLoader4);
                } else {
                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) view2;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "ivImage");
                    Integer drawableRes4 = Integer.valueOf(R.drawable.ic_history_b2b_banda_larga);
                    ImageLoader imageLoader5 = Coil.imageLoader(appCompatImageView5.getContext());
                    Context context5 = appCompatImageView5.getContext();
                    ImageRequest.Builder imageRequestBuilder5 = new ImageRequest.Builder(context5);
                    imageRequestBuilder5.data(drawableRes4);
                    HashUtils.enqueueInto(imageRequestBuilder5, appCompatImageView5, imageLoader5);
                }
                // Only the third chip reflects approval; the activity type and speed chips always
                // use the TEXT style.
                ChipStyle chipStyle = certificationModel.isApproved() ? ChipStyle.APPROVED : ChipStyle.DISAPPROVED;
                // The chips are built with the card root's context, and checkNotNull throws if
                // that context is null.
                Context context6 = ((MaterialCardView) multiLayoutBinding.rootView).getContext();
                ViewGroup viewGroup = (ChipGroup) multiLayoutBinding.secondChild;
                Intrinsics.checkNotNull(context6);
                // A recycled row still holds the previous item's chips, so they are removed first.
                // Without this, each bind would add three more chips to the group.
                viewGroup.removeAllViews();
                viewGroup.addView(new StatusChip(context6, ChipStyle.TEXT, certificationModel.getActivityType()));
                viewGroup.addView(new StatusChip(context6, ChipStyle.TEXT, certificationModel.getSpeed()));
                viewGroup.addView(new StatusChip(context6, chipStyle, certificationModel.getStatusCert()));
                ((MaterialButton) multiLayoutBinding.firstChild).setOnClickListener(new ClickHandler(detailCardHolder.adapter, 1, certificationModel));
                return;
            case 2:
                SettingsViewModelFactory settingsViewModelFactory = (SettingsViewModelFactory) roomsHolder;
                NewsletterModel newsletterModel = (NewsletterModel) this.items.get(i);
                Intrinsics.checkNotNullParameter(newsletterModel, "item");
                // The image address is the item's figure link placed between a fixed prefix and a
                // fixed query string by WifiUtils.concatTwo.
                String strConcatTwo = WifiUtils.concatTwo("https://filestore.example/process/f8438eba-d7df-4ebd-bdbf-68a17f43a6c4/", newsletterModel.getLink_figure(), "?sp=r&st=2025-09-16T13:54:41Z&se=2030-01-15T22:09:41Z&spr=https&sv=2024-11-04&sr=c&sig=YOUR_SAS_SIGNATURE");
                StateBinding stateBinding = settingsViewModelFactory.binding;
                AppCompatImageView appCompatImageView6 = (AppCompatImageView) stateBinding.firstView;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "ivImage");
                ImageLoader imageLoader6 = Coil.imageLoader(appCompatImageView6.getContext());
                Context context7 = appCompatImageView6.getContext();
                ImageRequest.Builder imageRequestBuilder6 = new ImageRequest.Builder(context7);
                imageRequestBuilder6.data(strConcatTwo);
                // Unlike the other row kinds, this request is finished here: it targets the image
                // view and uses Scale.FILL, so the image is scaled to fill the view's bounds.
                imageRequestBuilder6.target(appCompatImageView6);
                imageRequestBuilder6.scale(Scale.FILL);
                imageLoader6.enqueue(imageRequestBuilder6.build());
                ((AppCompatTextView) stateBinding.thirdView).setText(newsletterModel.getTitle());
                ((AppCompatTextView) stateBinding.secondView).setText(newsletterModel.getDescription());
                // The whole row is clickable, with code 2 and the newsletter item.
                stateBinding.getRoot().setOnClickListener(new ClickHandler(settingsViewModelFactory.adapter, 2, newsletterModel));
                return;
            case 3:
                ClientViewModelFactory clientViewModelFactory = (ClientViewModelFactory) roomsHolder;
                // This model is the app.ui ServiceModel2, a different class from the one of the
                // same name in this package that type 0 uses. A list of the wrong one fails this
                // cast.
                app.ui.ServiceModel2 serviceModel = (app.ui.ServiceModel2) this.items.get(i);
                Intrinsics.checkNotNullParameter(serviceModel, "item");
                ItemViewBinding itemViewBinding = clientViewModelFactory.binding;
                AppCompatImageView appCompatImageView7 = (AppCompatImageView) itemViewBinding.firstView;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView7, "ivIcon");
                ImageLoader imageLoader7 = Coil.imageLoader(appCompatImageView7.getContext());
                Context context8 = appCompatImageView7.getContext();
                ImageRequest.Builder imageRequestBuilder7 = new ImageRequest.Builder(context8);
                imageRequestBuilder7.data(serviceModel.iconResId);
                HashUtils.enqueueInto(imageRequestBuilder7, appCompatImageView7, imageLoader7);
                // The pill is optional per item. With a resource id, the view is passed to
                // ViewUtils.show and the image is loaded; otherwise the view is set GONE. The show
                // call matters because a recycled row may arrive with the pill hidden by an
                // earlier item.
                Integer num = serviceModel.pillResId;
                if (num != null) {
                    int pillRes = num.intValue();
                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) itemViewBinding.secondView;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView8, "pill");
                    ViewUtils.show(appCompatImageView8);
                    Integer pillResBoxed = Integer.valueOf(pillRes);
                    ImageLoader imageLoader8 = Coil.imageLoader(appCompatImageView8.getContext());
                    Context context9 = appCompatImageView8.getContext();
                    ImageRequest.Builder imageRequestBuilder8 = new ImageRequest.Builder(context9);
                    imageRequestBuilder8.data(pillResBoxed);
                    HashUtils.enqueueInto(imageRequestBuilder8, appCompatImageView8, imageLoader8);
                } else {
                    // GONE rather than INVISIBLE, so the hidden pill takes no layout space.
                    itemViewBinding.secondView.setVisibility(View.GONE);
                }
                ((AppCompatTextView) itemViewBinding.thirdView).setText(itemViewBinding.getRoot().getContext().getString(serviceModel.nameResId));
                // A row click carries code 3 and the app.ui service item.
                itemViewBinding.getRoot().setOnClickListener(new ClickHandler(clientViewModelFactory.adapter, 3, serviceModel));
                return;
            default:
                // The fallback kind, reached for type 4 or any type outside 0 to 3, binds
                // CertificationModel2 to the same item binding as type 0.
                PreValidationHolder preValidationHolder = (PreValidationHolder) roomsHolder;
                CertificationModel2 certificationModel2 = (CertificationModel2) this.items.get(i);
                Intrinsics.checkNotNullParameter(certificationModel2, "item");
                HguServiceItemBinding hguServiceItemBinding2 = preValidationHolder.binding;
                AppCompatImageView appCompatImageView9 = hguServiceItemBinding2.icon;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView9, "ivIcon");
                ImageLoader imageLoader9 = Coil.imageLoader(appCompatImageView9.getContext());
                Context context10 = appCompatImageView9.getContext();
                ImageRequest.Builder imageRequestBuilder9 = new ImageRequest.Builder(context10);
                imageRequestBuilder9.data(certificationModel2.icon);
                HashUtils.enqueueInto(imageRequestBuilder9, appCompatImageView9, imageLoader9);
                hguServiceItemBinding2.name.setText(certificationModel2.name);
                boolean enabled2 = certificationModel2.enable;
                CardView cardView2 = hguServiceItemBinding2.cardView;
                View view3 = hguServiceItemBinding2.rootView;
                // Same enabled and disabled split as type 0, except that the icon alpha is never
                // changed here. The listener takes the holder's owner with code 7.
                if (enabled2) {
                    cardView2.setOnClickListener(new ClickHandler(preValidationHolder.owner, 7, certificationModel2));
                    cardView2.setCardBackgroundColor(ContextCompat.getColor(view3.getContext(), R.color.white));
                    return;
                } else {
                    cardView2.setOnClickListener(null);
                    cardView2.setCardBackgroundColor(ContextCompat.getColor(view3.getContext(), R.color.light_gray));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Type 0 and the fallback type share this binding; only the holder class built
                // around it differs.
                HguServiceItemBinding hguServiceItemBinding = HguServiceItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new ServiceViewHolder(this, hguServiceItemBinding);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // attachToRoot is false because RecyclerView adds the row itself, and adding a
                // view that already has a parent would fail.
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_history, recyclerView, false);
                // missingId is set to each id just before that id is looked up. When a lookup
                // returns null, the nested ifs fall through to the throw with the id that failed.
                // Example: if bt_copy and chips are found but guideline_protocol is not, the
                // message names guideline_protocol.
                int missingId = R.id.bt_copy;
                MaterialButton materialButton = (MaterialButton) AppUtils.findChildViewById(viewInflate, R.id.bt_copy);
                if (materialButton != null) {
                    missingId = R.id.chips;
                    ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(viewInflate, R.id.chips);
                    if (chipGroup != null) {
                        missingId = R.id.guideline_protocol;
                        Guideline guideline = (Guideline) AppUtils.findChildViewById(viewInflate, R.id.guideline_protocol);
                        if (guideline != null) {
                            missingId = R.id.iv_image;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(viewInflate, R.id.iv_image);
                            if (appCompatImageView != null) {
                                missingId = R.id.scroll_chips;
                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) AppUtils.findChildViewById(viewInflate, R.id.scroll_chips);
                                if (horizontalScrollView != null) {
                                    missingId = R.id.tv_os_number;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(viewInflate, R.id.tv_os_number);
                                    if (appCompatTextView != null) {
                                        missingId = R.id.tv_os_number_title;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate, R.id.tv_os_number_title);
                                        if (appCompatTextView2 != null) {
                                            missingId = R.id.tv_protocol;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate, R.id.tv_protocol);
                                            if (appCompatTextView3 != null) {
                                                missingId = R.id.tv_protocol_title;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate, R.id.tv_protocol_title);
                                                if (appCompatTextView4 != null) {
                                                    missingId = R.id.tv_time;
                                                    MaterialTextView materialTextView = (MaterialTextView) AppUtils.findChildViewById(viewInflate, R.id.tv_time);
                                                    if (materialTextView != null) {
                                                        // The binding holds the card root and the ten child
                                                        // views found above; the root cast requires
                                                        // item_history to have a MaterialCardView root.
                                                        MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((MaterialCardView) viewInflate, materialButton, chipGroup, guideline, appCompatImageView, horizontalScrollView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, materialTextView, 4);
                                                        return new DetailCardHolder(this, multiLayoutBinding);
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
                // Reached only when one of the required views is absent from item_history. The
                // resource name of the failing id goes into the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewInflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_home_faq, recyclerView, false);
                // The same lookup-then-throw pattern, applied to item_home_faq's three required
                // views.
                int missingId2 = R.id.iv_image;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate2, R.id.iv_image);
                if (appCompatImageView2 != null) {
                    missingId2 = R.id.tv_subtitle;
                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, R.id.tv_subtitle);
                    if (appCompatTextView5 != null) {
                        missingId2 = R.id.tv_title;
                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, R.id.tv_title);
                        if (appCompatTextView6 != null) {
                            // The root is cast to ConstraintLayout, so item_home_faq must have
                            // that root type.
                            StateBinding stateBinding = new StateBinding((ConstraintLayout) viewInflate2, appCompatImageView2, appCompatTextView5, appCompatTextView6, 4);
                            return new SettingsViewModelFactory(this, stateBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(missingId2)));
            case 3:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewInflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_home_service, recyclerView, false);
                // The same pattern for item_home_service, with four required child views.
                int missingId3 = R.id.appCompatImageView3;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate3, R.id.appCompatImageView3);
                if (appCompatImageView3 != null) {
                    missingId3 = R.id.iv_icon;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate3, R.id.iv_icon);
                    if (appCompatImageView4 != null) {
                        missingId3 = R.id.pill;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate3, R.id.pill);
                        if (appCompatImageView5 != null) {
                            missingId3 = R.id.tv_name;
                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate3, R.id.tv_name);
                            if (appCompatTextView7 != null) {
                                // The root is cast to CardView, so item_home_service must have a
                                // CardView root.
                                ItemViewBinding itemViewBinding = new ItemViewBinding((CardView) viewInflate3, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatTextView7, 13);
                                return new ClientViewModelFactory(this, itemViewBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId3)));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                HguServiceItemBinding hguServiceItemBinding2 = HguServiceItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new PreValidationHolder(this, hguServiceItemBinding2);
        }
    }

    /**
     * Stores the caller's list reference itself and redraws every row with notifyDataSetChanged;
     * all branches do the same. Because the reference is kept, a caller that later changes that
     * list must call this again, or the adapter may count or bind stale contents.
     */
    public final void submitList(List list) {
        switch (this.type) {
            case 0:
                this.items = list;
                notifyDataSetChanged();
                break;
            case 2:
                this.items = list;
                notifyDataSetChanged();
                break;
            case 3:
                this.items = list;
                notifyDataSetChanged();
                break;
            default:
                this.items = list;
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Every branch stores an empty list and the given function, and type is kept as passed, so
     * rows appear only after submitList. A type of 4, or any other value outside 0 to 3, binds as
     * the CertificationModel2 fallback.
     */
    public MultiTypeAdapter(int i, DelegatingFunction1 delegatingFunction1) {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.type = i;
        switch (i) {
            case 2:
                this.items = emptyList;
                this.callback = delegatingFunction1;
                break;
            case 3:
                this.items = emptyList;
                this.callback = delegatingFunction1;
                break;
            case 4:
                this.items = emptyList;
                this.callback = delegatingFunction1;
                break;
            default:
                this.items = emptyList;
                this.callback = delegatingFunction1;
                break;
        }
    }

    /** A list of the given type whose clicks go to a plain function (the pre-validation screen's). */
    public MultiTypeAdapter(int i, Function1 callback) {
        this.type = i;
        this.items = EmptyList.INSTANCE;
        this.callback = callback;
    }
}
