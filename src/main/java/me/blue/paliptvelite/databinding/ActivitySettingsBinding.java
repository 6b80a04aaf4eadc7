/*
 * Exposes the views of the activity_settings layout as typed final fields. These include a
 * language picker with three radio buttons, a passcode editor, subscription details, a
 * deleted-channels list and version or update panels with two progress bars. The static inflate
 * and bind methods route through ViewDataBinding with R.layout.activity_settings, and that call
 * builds the concrete subclass, which finds each view and passes it to the protected constructor.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. The fields are assigned once and never reassigned, so a caller
 * can hold any of them for as long as it holds the binding.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.blue.paliptvelite.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * arabic, english and hebrew are exposed individually, alongside radioGroup. A caller can
   * therefore read or check a button directly without looking it up inside the group.
   */
  @NonNull
  public final RadioButton arabic;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final Button btnSave;

  /**
   * This is one of five ConstraintLayout fields. Of these, settingsLayout is the one the
   * implementation fills from slot 0, the layout root.
   */
  @NonNull
  public final ConstraintLayout changePasscodeContainer;

  /**
   * code and codeId share a type and sit next to each other in the constructor, so their order
   * there matters: the implementation passes slot 20 for code and 19 for codeId.
   */
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeId;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final ConstraintLayout currentVersionContainer;

  @NonNull
  public final TextView currentVersionTitle;

  /**
   * date and time are typed AppCompatTextView rather than TextView, so AppCompat-specific methods
   * need no cast. The same applies to the two AppCompatImageView fields.
   */
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayout deletedChannels;

  @NonNull
  public final ListView deletedChannelsList;

  @NonNull
  public final Button downloadApp;

  @NonNull
  public final ConstraintLayout downloadAppContainer;

  /**
   * The layout id is edit_passcode, just as btnSave's is btn_save. Renaming a view in XML changes
   * the Java field name, so code using the field breaks at compile time.
   */
  @NonNull
  public final EditText editPasscode;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final RadioButton hebrew;

  @NonNull
  public final TextView langTitle;

  @NonNull
  public final AppCompatImageView langTitleImage;

  @NonNull
  public final ConstraintLayout languageContainer;

  /**
   * loader and progress are separate ProgressBar views taken from different slots, 24 and 33.
   * Showing one does not affect the other.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView macAddress;

  /**
   * mainList and deletedChannelsList are both ListViews. Each needs its own adapter, since nothing
   * here connects them.
   */
  @NonNull
  public final ListView mainList;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button saveLang;

  /**
   * settingsLayout is the top of the layout, so getRoot() and this field refer to the same view.
   */
  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final LinearLayout subscriptionInfo;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final LinearLayout upToDate;

  @NonNull
  public final TextView updateAvailable;

  @NonNull
  public final ConstraintLayout updateContainer;

  @NonNull
  public final LinearLayout updateIcon;

  @NonNull
  public final TextView validUntil;

  /**
   * Parameters come in alphabetical field order, not layout order, so each caller must line up
   * every slot with its name. Swapping two same-typed arguments, such as loader and progress,
   * would still compile but swap the views.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton arabic, AppCompatImageView banner, Button btnSave,
      ConstraintLayout changePasscodeContainer, TextView code, TextView codeId,
      TextView currentVersion, ConstraintLayout currentVersionContainer,
      TextView currentVersionTitle, AppCompatTextView date, LinearLayout deletedChannels,
      ListView deletedChannelsList, Button downloadApp, ConstraintLayout downloadAppContainer,
      EditText editPasscode, RadioButton english, RadioButton hebrew, TextView langTitle,
      AppCompatImageView langTitleImage, ConstraintLayout languageContainer, ProgressBar loader,
      ImageView logo, TextView macAddress, ListView mainList, TextView newVersion,
      ProgressBar progress, RadioGroup radioGroup, Button saveLang,
      ConstraintLayout settingsLayout, LinearLayout subscriptionInfo, AppCompatTextView time,
      LinearLayout upToDate, TextView updateAvailable, ConstraintLayout updateContainer,
      LinearLayout updateIcon, TextView validUntil) {
    // _localFieldCount sizes the base class's table of observed objects. The implementation passes
    // 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.arabic = arabic;
    this.banner = banner;
    this.btnSave = btnSave;
    this.changePasscodeContainer = changePasscodeContainer;
    this.code = code;
    this.codeId = codeId;
    this.currentVersion = currentVersion;
    this.currentVersionContainer = currentVersionContainer;
    this.currentVersionTitle = currentVersionTitle;
    this.date = date;
    this.deletedChannels = deletedChannels;
    this.deletedChannelsList = deletedChannelsList;
    this.downloadApp = downloadApp;
    this.downloadAppContainer = downloadAppContainer;
    this.editPasscode = editPasscode;
    this.english = english;
    this.hebrew = hebrew;
    this.langTitle = langTitle;
    this.langTitleImage = langTitleImage;
    this.languageContainer = languageContainer;
    this.loader = loader;
    this.logo = logo;
    this.macAddress = macAddress;
    this.mainList = mainList;
    this.newVersion = newVersion;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.saveLang = saveLang;
    this.settingsLayout = settingsLayout;
    this.subscriptionInfo = subscriptionInfo;
    this.time = time;
    this.upToDate = upToDate;
    this.updateAvailable = updateAvailable;
    this.updateContainer = updateContainer;
    this.updateIcon = updateIcon;
    this.validUntil = validUntil;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps this non-deprecated overload equivalent to the
    // four-argument one in every other respect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root
    // immediately. The returned binding still points at the settings views, not at root.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree. Its top-level layout parameters from the
    // XML are not applied until it is added to a parent.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so the cast relies on the view coming
    // from activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
