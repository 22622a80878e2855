package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout activity_solsa_dex: the heat map's rooms, the room-type menu and the empty state.
 */
public final class ActivitySolsaDexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;
  @NonNull
  public final MaterialButton btRestore;
  @NonNull
  public final MaterialButton btSort;
  @NonNull
  public final ConstraintLayout clFab1;
  @NonNull
  public final ConstraintLayout clFab2;
  @NonNull
  public final ConstraintLayout clFab3;
  @NonNull
  public final ConstraintLayout clFab4;
  @NonNull
  public final ConstraintLayout clFab5;
  @NonNull
  public final FloatingActionButton fabBathroom;
  @NonNull
  public final FloatingActionButton fabBedroom;
  @NonNull
  public final FloatingActionButton fabExternalArea;
  @NonNull
  public final FloatingActionButton fabKitchen;
  @NonNull
  public final FloatingActionButton fabLivingRoom;
  @NonNull
  public final FloatingActionButton fabMenu;
  @NonNull
  public final HeaderSmall header;
  @NonNull
  public final AppCompatImageView ivEmptyState;
  @NonNull
  public final RecyclerView rvPlaces;
  @NonNull
  public final AppCompatTextView tvFabBathroom;
  @NonNull
  public final AppCompatTextView tvFabBedroom;
  @NonNull
  public final AppCompatTextView tvFabExternalArea;
  @NonNull
  public final AppCompatTextView tvFabKitchen;
  @NonNull
  public final AppCompatTextView tvFabLivingRoom;
  @NonNull
  public final LinearLayoutCompat llcList;
  @NonNull
  public final ConstraintLayout clEmptyState;

  private ActivitySolsaDexBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull MaterialButton btRestore, @NonNull MaterialButton btSort, @NonNull ConstraintLayout clFab1, @NonNull ConstraintLayout clFab2, @NonNull ConstraintLayout clFab3, @NonNull ConstraintLayout clFab4, @NonNull ConstraintLayout clFab5, @NonNull FloatingActionButton fabBathroom, @NonNull FloatingActionButton fabBedroom, @NonNull FloatingActionButton fabExternalArea, @NonNull FloatingActionButton fabKitchen, @NonNull FloatingActionButton fabLivingRoom, @NonNull FloatingActionButton fabMenu, @NonNull HeaderSmall header, @NonNull AppCompatImageView ivEmptyState, @NonNull RecyclerView rvPlaces, @NonNull AppCompatTextView tvFabBathroom, @NonNull AppCompatTextView tvFabBedroom, @NonNull AppCompatTextView tvFabExternalArea, @NonNull AppCompatTextView tvFabKitchen, @NonNull AppCompatTextView tvFabLivingRoom, @NonNull LinearLayoutCompat llcList, @NonNull ConstraintLayout clEmptyState) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btRestore = btRestore;
    this.btSort = btSort;
    this.clFab1 = clFab1;
    this.clFab2 = clFab2;
    this.clFab3 = clFab3;
    this.clFab4 = clFab4;
    this.clFab5 = clFab5;
    this.fabBathroom = fabBathroom;
    this.fabBedroom = fabBedroom;
    this.fabExternalArea = fabExternalArea;
    this.fabKitchen = fabKitchen;
    this.fabLivingRoom = fabLivingRoom;
    this.fabMenu = fabMenu;
    this.header = header;
    this.ivEmptyState = ivEmptyState;
    this.rvPlaces = rvPlaces;
    this.tvFabBathroom = tvFabBathroom;
    this.tvFabBedroom = tvFabBedroom;
    this.tvFabExternalArea = tvFabExternalArea;
    this.tvFabKitchen = tvFabKitchen;
    this.tvFabLivingRoom = tvFabLivingRoom;
    this.llcList = llcList;
    this.clEmptyState = clEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolsaDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolsaDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_solsa_dex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolsaDexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      id = R.id.bt_restore;
      MaterialButton btRestore = ViewBindings.findChildViewById(rootView, id);
      if (btRestore == null) {
        break missingId;
      }
      id = R.id.bt_sort;
      MaterialButton btSort = ViewBindings.findChildViewById(rootView, id);
      if (btSort == null) {
        break missingId;
      }
      id = R.id.cl_fab1;
      ConstraintLayout clFab1 = ViewBindings.findChildViewById(rootView, id);
      if (clFab1 == null) {
        break missingId;
      }
      id = R.id.cl_fab2;
      ConstraintLayout clFab2 = ViewBindings.findChildViewById(rootView, id);
      if (clFab2 == null) {
        break missingId;
      }
      id = R.id.cl_fab3;
      ConstraintLayout clFab3 = ViewBindings.findChildViewById(rootView, id);
      if (clFab3 == null) {
        break missingId;
      }
      id = R.id.cl_fab4;
      ConstraintLayout clFab4 = ViewBindings.findChildViewById(rootView, id);
      if (clFab4 == null) {
        break missingId;
      }
      id = R.id.cl_fab5;
      ConstraintLayout clFab5 = ViewBindings.findChildViewById(rootView, id);
      if (clFab5 == null) {
        break missingId;
      }
      id = R.id.fab_bathroom;
      FloatingActionButton fabBathroom = ViewBindings.findChildViewById(rootView, id);
      if (fabBathroom == null) {
        break missingId;
      }
      id = R.id.fab_bedroom;
      FloatingActionButton fabBedroom = ViewBindings.findChildViewById(rootView, id);
      if (fabBedroom == null) {
        break missingId;
      }
      id = R.id.fab_external_area;
      FloatingActionButton fabExternalArea = ViewBindings.findChildViewById(rootView, id);
      if (fabExternalArea == null) {
        break missingId;
      }
      id = R.id.fab_kitchen;
      FloatingActionButton fabKitchen = ViewBindings.findChildViewById(rootView, id);
      if (fabKitchen == null) {
        break missingId;
      }
      id = R.id.fab_living_room;
      FloatingActionButton fabLivingRoom = ViewBindings.findChildViewById(rootView, id);
      if (fabLivingRoom == null) {
        break missingId;
      }
      id = R.id.fab_menu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }
      id = R.id.header;
      HeaderSmall header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.iv_empty_state;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }
      id = R.id.rv_places;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }
      id = R.id.tv_fab_bathroom;
      AppCompatTextView tvFabBathroom = ViewBindings.findChildViewById(rootView, id);
      if (tvFabBathroom == null) {
        break missingId;
      }
      id = R.id.tv_fab_bedroom;
      AppCompatTextView tvFabBedroom = ViewBindings.findChildViewById(rootView, id);
      if (tvFabBedroom == null) {
        break missingId;
      }
      id = R.id.tv_fab_external_area;
      AppCompatTextView tvFabExternalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvFabExternalArea == null) {
        break missingId;
      }
      id = R.id.tv_fab_kitchen;
      AppCompatTextView tvFabKitchen = ViewBindings.findChildViewById(rootView, id);
      if (tvFabKitchen == null) {
        break missingId;
      }
      id = R.id.tv_fab_living_room;
      AppCompatTextView tvFabLivingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvFabLivingRoom == null) {
        break missingId;
      }
      id = R.id.llc_list;
      LinearLayoutCompat llcList = ViewBindings.findChildViewById(rootView, id);
      if (llcList == null) {
        break missingId;
      }
      id = R.id.cl_empty_state;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      return new ActivitySolsaDexBinding((ConstraintLayout) rootView, bottomNavigationView, btRestore, btSort, clFab1, clFab2, clFab3, clFab4, clFab5, fabBathroom, fabBedroom, fabExternalArea, fabKitchen, fabLivingRoom, fabMenu, header, ivEmptyState, rvPlaces, tvFabBathroom, tvFabBedroom, tvFabExternalArea, tvFabKitchen, tvFabLivingRoom, llcList, clEmptyState);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
