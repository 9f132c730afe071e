/*
 * Ties each layout resource id of the app to its binding class through two static maps that the
 * static initializer fills once, both keyed by the same layout id. getDataBinder looks up the
 * layout's name and checks that the root view carries the tag "layout/<name>_0". Only then does it
 * call the stored constructor. getLayoutId works the other way: it scans the names for the one
 * whose tag matches. convertBrIdToString knows only id 0.
 */
package com.pellenex.amazertvapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellenex.amazertvapp.databinding.*;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Maps each binding layout of the app to its ...BindingImpl, as the data binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to layout name, used to build the "layout/<name>_0" tag that a root view must carry.
   */
  private static final Map<Integer, String> NAMES = new HashMap<>();
  /**
   * Layout id to the constructor of its binding class; add fills it in step with NAMES, so every
   * id in NAMES also has a binder.
   */
  private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS =
      new HashMap<>();

  /**
   * Writes both maps together; a second call with the same id would replace both entries.
   */
  private static void add(int layoutId, String name,
      BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
    NAMES.put(layoutId, name);
    BINDERS.put(layoutId, binder);
  }

  static {
    // Runs once when the class loads, before any lookup; a layout that is not registered here
    // makes getDataBinder return null and getLayoutId return 0 for it.
    add(R.layout.activity_change_password, "activity_change_password", ActivityChangePasswordBindingImpl::new);
    add(R.layout.activity_filter, "activity_filter", ActivityFilterBindingImpl::new);
    add(R.layout.activity_forgot_password, "activity_forgot_password", ActivityForgotPasswordBindingImpl::new);
    add(R.layout.activity_login_with_code, "activity_login_with_code", ActivityLoginWithCodeBindingImpl::new);
    add(R.layout.activity_main_temp, "activity_main_temp", ActivityMainTempBindingImpl::new);
    add(R.layout.activity_register, "activity_register", ActivityRegisterBindingImpl::new);
    add(R.layout.dialog_home_search, "dialog_home_search", DialogHomeSearchBindingImpl::new);
    add(R.layout.dialog_home_search_new, "dialog_home_search_new", DialogHomeSearchNewBindingImpl::new);
    add(R.layout.dialog_login_again, "dialog_login_again", DialogLoginAgainBindingImpl::new);
    add(R.layout.dialog_reminder, "dialog_reminder", DialogReminderBindingImpl::new);
    add(R.layout.epg_fragment, "epg_fragment", EpgFragmentBindingImpl::new);
    add(R.layout.fragment_account, "fragment_account", FragmentAccountBindingImpl::new);
    add(R.layout.fragment_channel_details, "fragment_channel_details", FragmentChannelDetailsBindingImpl::new);
    add(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
    add(R.layout.fragment_membership, "fragment_membership", FragmentMembershipBindingImpl::new);
    add(R.layout.fragment_movies, "fragment_movies", FragmentMoviesBindingImpl::new);
    add(R.layout.fragment_radio, "fragment_radio", FragmentRadioBindingImpl::new);
    add(R.layout.fragment_recording, "fragment_recording", FragmentRecordingBindingImpl::new);
    add(R.layout.fragment_recording_list, "fragment_recording_list", FragmentRecordingListBindingImpl::new);
    add(R.layout.fragment_reminder_list, "fragment_reminder_list", FragmentReminderListBindingImpl::new);
    add(R.layout.fragment_search, "fragment_search", FragmentSearchBindingImpl::new);
    add(R.layout.fragment_video, "fragment_video", FragmentVideoBindingImpl::new);
    add(R.layout.item_filter, "item_filter", ItemFilterBindingImpl::new);
    add(R.layout.item_movies_list, "item_movies_list", ItemMoviesListBindingImpl::new);
    add(R.layout.item_movies_list_continue_watch, "item_movies_list_continue_watch", ItemMoviesListContinueWatchBindingImpl::new);
    add(R.layout.item_redio_channel_list, "item_redio_channel_list", ItemRedioChannelListBindingImpl::new);
    add(R.layout.item_res_episode_list, "item_res_episode_list", ItemResEpisodeListBindingImpl::new);
    add(R.layout.row_search, "row_search", RowSearchBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id with no name returns null rather than throwing, so unregistered layouts are simply not
    // bound here.
    String name = NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    // A root view without any tag cannot be matched to a layout, so it fails with a
    // RuntimeException instead of returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For activity_filter the root must be tagged exactly "layout/activity_filter_0"; the tag of
    // any other layout, or any other tag suffix, throws IllegalArgumentException with the received
    // tag in the message.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // The get cannot return null here, because add stored a binder for every id that has a name.
    return BINDERS.get(layoutId).apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root, so there are never several root views to bind.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan over all 28 entries; HashMap order does not matter because no two names are
    // equal, so at most one tag can match.
    for (Map.Entry<Integer, String> e : NAMES.entrySet()) {
      if (("layout/" + e.getValue() + "_0").equals(tag)) {
        return e.getKey();
      }
    }
    // 0 means no registered layout has this tag, which is also the result for a null tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
