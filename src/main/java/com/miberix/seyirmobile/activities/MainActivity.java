/*
 * Runs the app's main screen: a navigation drawer whose items swap fragments in one container, a
 * drawer header that lists the stored accounts and lets the user add, switch, remove or log out
 * accounts, a toolbar search over cached vehicles, and optional fused location updates. Account
 * rows live in the local user table, and the in-memory users list and activeUser mirror them for
 * the header spinner. Login, company change and logout talk to the REST service and write
 * preferences. The preference listener reacts to those writes by rebuilding the main fragment,
 * reloading the main screen or sending the user back to login. Location objects are built once in
 * onCreate and used by startLocationUpdates. Updates and the broadcast receiver are stopped in
 * onPause, and the receiver is registered again in onResume.
 */
package com.miberix.seyirmobile.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.adapters.UserSpinnerAdapter;
import com.miberix.seyirmobile.databinding.ActivityMainXBinding;
import com.miberix.seyirmobile.databinding.NavHeaderMainXBinding;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.dao.AreaDao;
import com.miberix.seyirmobile.db.dao.GroupDao;
import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.dao.VehicleDao;
import com.miberix.seyirmobile.db.tables.UserTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.fragments.DashboardFragment;
import com.miberix.seyirmobile.fragments.DetailFragment;
import com.miberix.seyirmobile.fragments.MapFragment;
import com.miberix.seyirmobile.fragments.MapSettingsSheetFragment;
import com.miberix.seyirmobile.fragments.MessagesFragment;
import com.miberix.seyirmobile.fragments.NotificationFragment;
import com.miberix.seyirmobile.fragments.ReportsAreaFragment;
import com.miberix.seyirmobile.fragments.ReportsFragment;
import com.miberix.seyirmobile.fragments.ReportsKmFragment;
import com.miberix.seyirmobile.fragments.ReportsMovementFragment;
import com.miberix.seyirmobile.fragments.ReportsPerformanceFragment;
import com.miberix.seyirmobile.fragments.SettingsFragment;
import com.miberix.seyirmobile.fragments.VehiclesFragment;
import com.miberix.seyirmobile.model.MapSettings;
import com.miberix.seyirmobile.rest.model.BearerTokens;
import com.miberix.seyirmobile.rest.model.Company;
import com.miberix.seyirmobile.rest.model.Login;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.searchable.CompanyDialogFragment;
import com.miberix.seyirmobile.searchable.VehiclesCursorAdapter;
import com.miberix.seyirmobile.utils.AutoStartHelper;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.miberix.seyirmobile.rest.ApiModule.connectMiberix;
import static com.miberix.seyirmobile.utils.DialogUtils.closeAlert;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.LANGUAGE;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.REGISTRATION_ID;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.UPDATE_MAP_VALUE;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.checkTimeZone;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.clearSharedPreferences;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.getSharedPreferenceBoolean;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.prepareConstants;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.setSharedPreferenceBoolean;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.setSharedPreferenceInt;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.setSharedPreferenceUserDB;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.setSharedPreferenceUserNew;
import static com.miberix.seyirmobile.utils.SharedPrefencesHelper.updateTimeZone;

/**
 * Implements five listener roles: drawer item selection, preference changes, vehicle suggestion
 * clicks, search text changes and company picks from the company dialog.
 */
public class MainActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener,
		VehiclesCursorAdapter.VehicleCursorListener, SearchView.OnQueryTextListener, CompanyDialogFragment.SearchAdapterListener {

	/**
	 * This one manager handles every container swap, the back-button lookup and the dialogs shown
	 * from this activity.
	 */
	private final FragmentManager fragmentManager = getSupportFragmentManager();

	private Toolbar toolbar;
	private DrawerLayout drawer;
	private NavigationView navigationView;
	/**
	 * Kept in the same order as the user table rows given to the spinner adapter, so a spinner
	 * position from selectUser indexes straight into this list.
	 */
	private List<User> users = new ArrayList<>();
	/**
	 * The spinner reports a selection as soon as it is bound. That first call is skipped so
	 * opening the drawer does not ask to switch accounts.
	 */
	private boolean firstBind = true;

	private SearchView searchView;
	/**
	 * Only its class is used: onBackPressed compares the shown fragment's class with it to tell
	 * the main screen from other screens.
	 */
	private Fragment mainFragment = null;

	AreaDao areaDao;
	GroupDao groupDao;
	VehicleDao vehicleDao;
	UserDao userDao;

	/**
	 * One dialog is shared by login, check and userVehicles. Its isAdded check stops it from being
	 * shown twice when calls overlap.
	 */
	private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();
	private NavHeaderMainXBinding headerBinding;
	private FloatingActionButton fabCompanies;
	/**
	 * Built on first use in changeCompany, or recovered after a restore, and then reused, so one
	 * dialog instance serves every company change.
	 */
	private DialogFragment adminFragment;
	/**
	 * Starts as an empty User. fillUserSpinner replaces it, while setActiveUser changes fields on
	 * the same object so the header binding that holds it keeps that reference.
	 */
	private User activeUser;

	/**
	 * Forwards each received broadcast to updateNotifications. Registration happens in onResume
	 * and is undone in onPause, so it only runs while the activity is in the foreground.
	 */
	private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateNotifications();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences sp = getSharedPreferences("MiberixMobile", Context.MODE_PRIVATE);
		// The activity listens to the app's private preference file, so writes made here or
		// elsewhere reach onSharedPreferenceChanged.
		sp.registerOnSharedPreferenceChangeListener(this);
		// LANGUAGE, MAIN_SCREEN and SCREEN_ON are read below only after this call.
		prepareConstants("MainActivity", this);
		ActivityMainXBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main_x);

		// Stored language 0, 1 and 2 pick the Turkish, German and English labels. Any other value
		// falls back to the device locale, e.g. "de" becomes "DE". A device language outside those
		// three leaves the label as the layout set it.
		switch (LANGUAGE) {
		case 0:
			binding.language.setText(getString(R.string.lan_holder_tr));
			break;
		case 1:
			binding.language.setText(getString(R.string.lan_holder_de));
			break;
		case 2:
			binding.language.setText(getString(R.string.lan_holder_en));
			break;
		default:
			String language = Locale.getDefault().getLanguage().toUpperCase();
			if (language.contains("DE") || language.contains("TR") || language.contains("EN")) {
				binding.language.setText(language);
			}
		}

		// Binds the navigation header (header view 0) for data binding and hands it this activity
		// as its handler.
		headerBinding = DataBindingUtil.bind(binding.navView.getHeaderView(0));
		assert headerBinding != null;
		headerBinding.setHeaderHandler(this);

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		drawer = binding.drawerLayout;
		// Opening the drawer also collapses the search view and hides the keyboard, so a
		// half-typed search does not sit behind the drawer.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar,
				R.string.app_name,
				R.string.app_name){
			@Override
			public void onDrawerOpened(View drawerView) {
				hideSoftKeyboard();
			}
		};

		drawer.addDrawerListener(toggle);
		toggle.syncState();

		navigationView = binding.navView;
		navigationView.setNavigationItemSelectedListener(this);
		fabCompanies = binding.fabCompanies;
		// A company dialog that the system restored is the one that a picked company closes.
		adminFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog_selection");
		// The shared database's user DAO, used by the header, the login flow and the logout paths.
		userDao = MiberixDatabase.getMiberixDb(this).userDao();
		activeUser = new User();

		// Logs whether the launch intent carried any extras.
		Log.e("----sss", (getIntent().getExtras() == null) + " ***");
		// A PUSH_FRAGMENT extra opens the drawer item at menu position 2 instead of the configured
		// main screen. displayView takes a menu position, not an item id.
		if (getIntent().hasExtra("PUSH_FRAGMENT")){
			displayView(2);
		}else {
			displayView(SharedPrefencesHelper.MAIN_SCREEN);
		}
		// Runs after the first screen is chosen. If the active account has no bearer token, it
		// starts a login for the first stored account.
		fillUserSpinner();

		// Keeps the screen awake only while SCREEN_ON is set. The "screen_on" preference branch
		// repeats this when the setting changes at runtime.
		if (SharedPrefencesHelper.SCREEN_ON){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// MAIN_SCREEN 0, 1 and 2 map to map, vehicle list and dashboard. Any other value leaves
		// mainFragment null.
		switch (SharedPrefencesHelper.MAIN_SCREEN) {
		case 0:
			mainFragment = new MapFragment();
			break;
		case 1:
			mainFragment = new VehiclesFragment();
			break;
		case 2:
			mainFragment = new DashboardFragment();
			break;
		}

		// These DAOs are first read by the asynchronous network callbacks and the later handlers,
		// all of which run after this assignment.
		vehicleDao = MiberixDatabase.getMiberixDb(this).vehicleDao();
		groupDao = MiberixDatabase.getMiberixDb(this).groupDao();
		areaDao = MiberixDatabase.getMiberixDb(this).areaDao();
		// The flag is a Boolean object that is unboxed in every check, so it must be set before
		// createLocReq, startLocationUpdates or stopLocationUpdates can run.
		mRequestingLocationUpdates = false;

		binding.language.setOnClickListener(view -> changeLanguage());

		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		mSettingsClient = LocationServices.getSettingsClient(this);
		// Order matters: the callback and the request must exist before
		// buildLocationSettingsRequest wraps the request for the settings check.
		createLocationCallback();
		createLocationRequest();
		buildLocationSettingsRequest();

		// Logs whether the active stored account holds a bearer token.
		Log.e("bearer ", (userDao.getActiveUser().getBearerToken() != null) + "");

		// When the time zone check fails, the dialog cannot be dismissed by tapping outside it.
		// Continue does nothing, the negative button opens menu position 6, and the positive
		// button switches to the device's local time zone.
		if (!checkTimeZone(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.zaman_dilimini_ayarla);
			builder.setMessage(R.string.zaman_dilimi_msg).setCancelable(false)
					.setNeutralButton(R.string.devam, null)
					.setNegativeButton(R.string.time_zone, (dialog, which) -> displayView(6))
					.setPositiveButton(R.string.yerel_saat, (dialog, which) -> updateTimeZone(getApplicationContext()));
			builder.create().show();
		}

		// Asks for auto-start permission unless the "auto_start" preference has been set to false.
		// It defaults to true.
		if (SharedPrefencesHelper.getSharedPreferenceBoolean(this,"auto_start",true))
			AutoStartHelper.getInstance().getAutoStartPermission(this);

		((TextView)findViewById(R.id.version_m)).setText(String.format("v-%s","5.2.1"));
	}

	//######################### Location #################################

	public void createLocReq() {
		// Starts updates when fine location is granted and none are running. Without the
		// permission it asks for it, and onRequestPermissionsResult starts the updates once it is
		// granted.
		if (!mRequestingLocationUpdates && checkPermissions()) {
			startLocationUpdates();
		} else if (!checkPermissions()) {
			requestPermissions();
		}
	}

	private void setMenuItems() {
		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// Authority 5 sees only the first drawer item. Every other authority sees the first six.
		// Items after position 5 are left as they are.
		if (activeUser.getAuthory() == 5) {
			navigationView.getMenu().getItem(0).setVisible(true);
			navigationView.getMenu().getItem(1).setVisible(false);
			navigationView.getMenu().getItem(2).setVisible(false);
			navigationView.getMenu().getItem(3).setVisible(false);
			navigationView.getMenu().getItem(4).setVisible(false);
			navigationView.getMenu().getItem(5).setVisible(false);
		} else {
			navigationView.getMenu().getItem(0).setVisible(true);
			navigationView.getMenu().getItem(1).setVisible(true);
			navigationView.getMenu().getItem(2).setVisible(true);
			navigationView.getMenu().getItem(3).setVisible(true);
			navigationView.getMenu().getItem(4).setVisible(true);
			navigationView.getMenu().getItem(5).setVisible(true);
		}
	}

	//##################################################################################################################
	//#                                                 #################                       ##                    #
	//#                                                 # Click Events #                     ####                    #
	//#                                                 #################                   ########                  #
	//#                                                                                   ############                 #
	//##################################################################################################################

	public void addUserClick(View view) {

		// The dialog layout supplies both fields. A user is built only when both have text. Length
		// is tested before trimming, so a field of only spaces passes and is sent trimmed to an
		// empty string.
		View subView = getLayoutInflater().inflate(R.layout.dialog_user_add, null);
		final EditText username = subView.findViewById(R.id.username);
		final EditText password = subView.findViewById(R.id.password);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(subView);
		builder.setCancelable(true);

		builder.setNegativeButton(R.string.general_dismiss,
				(dialogInterface, i) ->{});

		builder.setPositiveButton(R.string.general_add, (dialogInterface, i) -> {
			if (username.getText().toString().length() > 0 && password.getText().toString().length() > 0) {
				User addedUser = new User();
				addedUser.setUsername(username.getText().toString().trim());
				addedUser.setPassword(password.getText().toString().trim());
				// check looks the name up locally before any network call, so the server is only
				// asked about usernames that are not stored yet.
				check(addedUser);
			} else {
				Toast.makeText(this, getString(R.string.login_alert_msg_1), Toast.LENGTH_LONG).show();
			}
		});

		builder.create().show();
	}

	public void changeCompany(View view) {
		// The dialog receives an empty list here.
		ArrayList<Company> list = new ArrayList<>();
		// A dialog recovered in onCreate or made earlier is reused. The "dialog_selection" tag
		// must match the lookup in onCreate for a restored dialog to be found again.
		if (adminFragment == null) {
			adminFragment = CompanyDialogFragment.newInstance(this, list);
			adminFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
		}

		adminFragment.show(getSupportFragmentManager(), "dialog_selection");
	}

	@Override
	public void onCompanySelected(Company company) {

		JsonObject obj = new JsonObject();
		// The server receives only the picked company's id, as {"value": id}.
		obj.addProperty("value", company.getId());

		connectMiberix().changeCompany(obj).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
				// Every answer dismisses the dialog and closes the drawer, whether the call
				// succeeded or not.
				adminFragment.dismiss();
				closeDrawer();
				if (response.isSuccessful()) {
					// Cached groups, areas and vehicles belong to the previous company, so they
					// are wiped. The stored row and the in-memory user both take the new company
					// name, keeping the header and the database in step.
					groupDao.deleteAll();
					areaDao.deleteAll();
					vehicleDao.deleteAll();
					UserTbl db = userDao.getActiveUser();
					db.setCompanyName(company.getTitle());
					userDao.update(db);
					activeUser.setCompanyName(company.getTitle());
					DialogUtils.successSnack(MainActivity.this,company.getTitle() + getString(R.string.main_pass_company_msg_2));
					// Writing a number other than the stored one makes the listener fire
					// "update_map", and goMainScreen then rebuilds the main screen with the new
					// company's data.
					setSharedPreferenceInt(MainActivity.this, "update_map", UPDATE_MAP_VALUE + 1);
				} else {
					DialogUtils.responseAlert(MainActivity.this,getString(R.string.method_detail),response.code(),response.errorBody());
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
				// A failure still closes the dialog. Any exception raised while showing the alert
				// is swallowed.
				adminFragment.dismiss();
				try {
					DialogUtils.failureAlert(MainActivity.this,getString(R.string.method_detail),t);
				} catch (Exception ignored) {}
			}
		});
	}

	final void fillUserSpinner() {
		// Rebuilds the list from the table every time. If several rows are flagged active, the
		// last one read becomes activeUser. If none is, activeUser keeps its previous value.
		users = new ArrayList<>();

		for (UserTbl array : userDao.getAll()) {
			users.add(new User(array));
			if (array.isActive()) {
				activeUser = new User(array);
				setMenuItems();
			}
		}

		// With no bearer token for the active account, the header is not bound here. The first
		// stored account is logged in instead, and login refreshes activeUser on success.
		if (activeUser.getBearerToken() == null) {
			login(users.get(0));
		} else {
			// A new adapter is built on each call, so spinner positions always match the rebuilt
			// users list.
			UserSpinnerAdapter adapter = new UserSpinnerAdapter(users);
			headerBinding.setUsersAdapter(adapter);
			headerBinding.setUser(activeUser);

			// Company switching is offered only to these admin accounts
			if (activeUser.getAdmin() && (activeUser.getUsername().contains("admin.alpha") || activeUser.getUsername().contains("adminbeta"))) {
				fabCompanies.show();
			} else {
				fabCompanies.hide();
			}
		}
	}

	public void selectUser(View view, int position) {
		// Only the first call after the activity is created is skipped. Every later pick of an
		// inactive account asks for confirmation, and picking the already active one does nothing.
		if (!firstBind) {
			User user = users.get(position);
			if (!user.isActive()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.main_pass_user_title)
						.setMessage(user.getUsername() + getString(R.string.main_pass_user_msg_1))
						.setCancelable(false)
						.setNegativeButton(R.string.general_dismiss, (dialog, id) -> {
                            // Dismissing puts the spinner back on the first active user's
                            // position. Passing false avoids animation. Example: users a, b, c
                            // with b active gives position 1.
                            int index = 0;
                            for (User passive : users) {
                                if (passive.isActive()) {
                                    headerBinding.usersSpinner.setSelection(index, false);
                                    break;
                                }
                                index++;
                            }
                        }).setPositiveButton(R.string.general_yes, (dialog, id) -> {
							// A confirmed switch runs the full login for that account.
							login(user);
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		}
		firstBind = false;
	}

	private void setActiveUser(User user) {
		// Copies into the existing activeUser object instead of replacing it, so the header keeps
		// showing the same instance. Tokens are not copied here.
		activeUser.setUsername(user.getUsername());
		activeUser.setPassword(user.getPassword());
		activeUser.setCompanyName(user.getCompanyName());
		activeUser.setAuthory(user.getAuthory());
		// The admin flag is narrowed by the same username test as in fillUserSpinner, so the later
		// company button check in login reads the narrowed value.
		activeUser.setAdmin(user.getAdmin() && (user.getUsername().contains("admin.alpha") || user.getUsername().contains("adminbeta")));
		setMenuItems();
		
		// Called from login's loop after every earlier entry has been set inactive, so the first
		// active entry found is always the newly chosen one. Example: switching to b in a, b, c
		// moves the spinner to 1.
		int active = 0;
		for (User passive : users) {
			if (passive.isActive()) {
				headerBinding.usersSpinner.setSelection(active, false);
				break;
			}
			active++;
		}
	}

	public void logOut(View view) {
		// Logout always starts with the account currently shown as active.
		exitApp(activeUser);
	}

	//##################################################################################################################
	//#                                                #######################                  ##                    #
	//#                                                # Navigation Selector #                ####                    #
	//#                                                #######################              ########                  #
	//#                                                                                   ############                 #
	//##################################################################################################################

	private void displayView(int mainScreen) {
		// The position maps to the drawer menu order, and the selection runs through the same path
		// as a tap on that item.
		onNavigationItemSelected(navigationView.getMenu().getItem(mainScreen));
	}

	@Override
	public void onBackPressed() {
		try {
			// The first back press only closes an open drawer.
			if (drawer.isDrawerOpen(GravityCompat.START)) {
				drawer.closeDrawer(GravityCompat.START);
			} else {
				toolbar.setSubtitle("");
				Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

				assert fragment != null;
				// On the main screen, an open map detail sheet is closed by fitting all markers
				// first. Only a press with no sheet open reaches closeAlert.
				if (fragment.getClass() == mainFragment.getClass()) {
					if (fragment instanceof MapFragment) {
						if (((MapFragment) fragment).detailSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
							((MapFragment) fragment).fitAllMarkers(true);
							return;
						}
					}
					closeAlert(this);
				} else if (fragment.getTag() == null) {
					displayView(SharedPrefencesHelper.MAIN_SCREEN);
				} else {
					// Fragments that carry a tag come from elsewhere. The four report screens
					// close their own dialogs before the default back handling runs.
					if (fragment instanceof ReportsKmFragment) {
						((ReportsKmFragment) fragment).closeDialog();
					} else if (fragment instanceof ReportsMovementFragment) {
						((ReportsMovementFragment) fragment).closeDialog();
					} else if (fragment instanceof ReportsAreaFragment) {
						((ReportsAreaFragment) fragment).closeDialog();
					} else if (fragment instanceof ReportsPerformanceFragment) {
						((ReportsPerformanceFragment) fragment).closeDialog();
					}
					super.onBackPressed();
				}
			}
		} catch (Exception ignored) {}
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		try {
			toolbar.setSubtitle("");
			// The settings item is never marked as checked in the drawer, so the previously
			// checked item stays highlighted.
			if (item.getItemId() != R.id.nav_settings) {
				navigationView.setCheckedItem(item);
			}

			Fragment fragment = null;
			// Each pick builds a new fragment instance and does not add it to the back stack. Ids
			// not listed here only close the drawer.
			switch (item.getItemId()) {
			case R.id.nav_list:
				fragment = new VehiclesFragment();
				break;
			case R.id.nav_map:
				fragment = new MapFragment();
				break;
			case R.id.nav_messages:
				fragment = new MessagesFragment();
				break;
			case R.id.nav_reports:
				fragment = new ReportsFragment();
				break;
			case R.id.nav_settings:
				fragment = new SettingsFragment();
				break;
			case R.id.nav_notifications:
				fragment = new NotificationFragment();
				break;
			case R.id.nav_dashboard:
				fragment = new DashboardFragment();
				break;
			default:
			}
			if (fragment != null) {
				fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
				setTitle(item.getTitle());
			}

			drawer.closeDrawer(GravityCompat.START);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always reports the event as handled, even after an exception.
		return true;
	}

	//##################################################################################################################
	//#                                                 #################                       ##                    #
	//#                                                 #  SearchView   #                     ####                    #
	//#                                                 #################                   ########                  #
	//#                                                                                   ############                 #
	//##################################################################################################################

	@SuppressWarnings("ConstantConditions")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);

		// searchView is first set here. hideSoftKeyboard and the query callbacks depend on it.
		searchView = (SearchView) menu.findItem(R.id.search_all).getActionView();
		searchView.setOnQueryTextListener(this);
		return true;
	}

	private Cursor getListCursor(String search) {
		// Wraps the text for a SQL LIKE substring match, e.g. "34" becomes "%34%".
		search = "%" + search + "%";
		// An empty vehicle table starts an asynchronous download. The cursor returned right away
		// comes from the still-empty table, so matches appear on later keystrokes.
		if (vehicleDao.getAll().size() == 0) {
			userVehicles();
		}
		return vehicleDao.getVehiclesCursor(search);
	}

	//##################################################################################################################
	//#                                                ###################                    ##                    #
	//#                                                # Shared Pref     #                  ####                    #
	//#                                                ###################                ########                  #
	//#                                                                                 ############                 #
	//##################################################################################################################

	public void showMapBottomSheet(View view) {
		// The clicked view's tag must hold a MapSettings object. It goes to the sheet as a
		// serializable argument under "MAP_SETTINGS".
		MapSettings mapSettings = (MapSettings) view.getTag();
		Bundle bundle = new Bundle();
		bundle.putSerializable("MAP_SETTINGS", mapSettings);
		MapSettingsSheetFragment mapBottomSheet = new MapSettingsSheetFragment();
		mapBottomSheet.setArguments(bundle);
		mapBottomSheet.show(fragmentManager, mapBottomSheet.getTag());
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, final String key) {
		try {
			// Only keys this activity reacts to are listed. Other keys are ignored, and exceptions
			// are printed rather than thrown.
			switch (key) {
			case "main_screen":
				// A new main-screen choice only changes which class counts as the main screen. The
				// current screen is not replaced.
				switch (SharedPrefencesHelper.MAIN_SCREEN) {
				case 0:
					mainFragment = new MapFragment();
					break;
				case 1:
					mainFragment = new VehiclesFragment();
					break;
				case 2:
					mainFragment = new DashboardFragment();
					break;
				}
				break;
			case "bearer_token":
				Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
				assert fragment != null;
				// A tagged fragment comes from elsewhere, so a new token moves the user back to
				// the main screen.
				if (fragment.getTag() != null) {
					displayView(SharedPrefencesHelper.MAIN_SCREEN);
				}
				break;
			case "is_login":
				// A false or missing "is_login" value ends the session through kickApp.
				if (!sp.getBoolean(key, false)) {
					kickApp();
				}
				break;
			case "screen_on":
				if (SharedPrefencesHelper.SCREEN_ON){
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}else {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
				break;
			case "update_map":
				// Reacts to the counter that onCompanySelected bumps.
				goMainScreen();
				break;
			default:
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void kickApp() {
		// The user cannot dismiss this dialog. Its only button logs out every stored token on the
		// server and then wipes local data.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_no_session_msg);
		builder.setCancelable(false);
		builder.setMessage(R.string.dialog_user_not_found);
		builder.setNegativeButton(R.string.general_ok, (dialog, id) -> {
			List<String> arrayList = new ArrayList<>();

			for (UserTbl tbl : userDao.getAll()) {
				arrayList.add(tbl.getBearerToken());
			}
			BearerTokens tokens = new BearerTokens(arrayList);
			connectMiberix().logoutAll(tokens).enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
					// kick runs on success, on an error status and on failure alike, so the local
					// session is always cleared.
					kick();
				}

				@Override
				public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
					kick();
				}
			});
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	final void kick() {
		// Clears every cached table and the preferences before opening the login screen. CLEAR_TOP
		// together with finish leaves this activity off the task.
		userDao.deleteAll();
		vehicleDao.deleteAll();
		groupDao.deleteAll();
		areaDao.deleteAll();

		SharedPrefencesHelper.clearSharedPreferences(this);

		Intent intent = new Intent(this, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	//##################################################################################################################
	//#                                                ##############                         ##                    #
	//#                                                # Callbacks    #                       ####                    #
	//#                                                ##############                     ########                  #
	//#                                                                                  ############                 #
	//##################################################################################################################

	//LOGIN FOR MULTIPLE USERS
	public void login(final User passUser) {

		// The registration id is attached before sending, so every login carries it.
		passUser.setRegistirationId(REGISTRATION_ID);
		closeDrawer();

		// The isAdded check keeps a second login, for example one fired from fillUserSpinner, from
		// showing the dialog twice.
		if (!progressDialog.isAdded()) {
			progressDialog.show(getSupportFragmentManager(), "dialog");
		}
		connectMiberix().login(passUser).enqueue(new Callback<Login>() {
			@Override
			public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {
				if (response.isSuccessful()) {
					UserDao userDao = MiberixDatabase.getMiberixDb(MainActivity.this).userDao();
					// After a successful answer, every stored row is marked inactive first. The
					// update below then marks only the logged-in account active again.
					userDao.passiveAllUser();
					vehicleDao.deleteAll();
					Log.e(" - ", "tester -" + (Objects.requireNonNull(response.body()).getResultCode() == null));
					// A null result code means the body carries fresh tokens and user data. They
					// are saved to the row, to the matching list entry and, with the typed
					// credentials copied in, to the preferences.
					if (response.body().getResultCode() == null) {
						userDao.update(new UserTbl(passUser.getUsername(), passUser.getPassword(), response.body(), true));
						for (User passive : users) {
							passive.setActive(false);
							if (passUser.getUsername().equals(passive.getUsername())) {
								passive.setActive(true);
								passive.setAccessToken(response.body().getAccessToken());
								passive.setRefreshToken(response.body().getRefreshToken());
								passive.setBearerToken(response.body().getBearerToken());
								passive.setAuthory(response.body().getUser().getAuthory());
								passive.setAdmin(response.body().getUser().getAdmin());
								setActiveUser(passive);
								response.body().getUser().setUsername(passive.getUsername());
								response.body().getUser().setPassword(passive.getPassword());
								setSharedPreferenceUserNew(MainActivity.this, response.body());
							}
						}
					} else {
						// A non-null result code still counts as success here. The row and the
						// list entry keep the tokens, role and admin flag already held by
						// passUser.
						userDao.update(new UserTbl(passUser.getUsername(), passUser.getPassword(), passUser, true));
						for (User passive : users) {
							passive.setActive(false);
							if (passUser.getUsername().equals(passive.getUsername())) {
								passive.setActive(true);
								passive.setAccessToken(passUser.getAccessToken());
								passive.setBearerToken(passUser.getBearerToken());
								passive.setRefreshToken(passUser.getRefreshToken());
								passive.setAuthory(passUser.getAuthory());
								passive.setAdmin(passUser.getAdmin());
								setActiveUser(passive);
								setSharedPreferenceUserNew(MainActivity.this, passUser);
							}
						}
					}

					// Writing the negated value always changes the "updated_users" key, so
					// listeners are told the account list changed.
					setSharedPreferenceBoolean(MainActivity.this, "updated_users",
							!getSharedPreferenceBoolean(MainActivity.this, "updated_users", false));
					DialogUtils.successSnack(MainActivity.this,passUser.getUsername() + getString(R.string.main_pass_user_msg_2));
					// The company button follows activeUser's admin flag, which setActiveUser has
					// already narrowed.
					if (activeUser.getAdmin()) {
						fabCompanies.show();
					}else {
						fabCompanies.hide();
					}
					vehicleDao.deleteAll();
					groupDao.deleteAll();
					areaDao.deleteAll();
				} else {
					DialogUtils.responseAlert(MainActivity.this,getString(R.string.method_pass_user),response.code(),response.errorBody());
				}
				// The progress dialog closes after success and after an error status. onFailure
				// closes it too.
				progressDialog.cancel();
			}

			@Override
			public void onFailure(@NonNull Call<Login> call, @NonNull Throwable t) {
				progressDialog.cancel();
				try {
					DialogUtils.failureAlert(MainActivity.this,getString(R.string.method_pass_user),t);
				}catch (Exception ignored){}
			}
		});
	}

	//CHECKING FOR ADDING USER IF EXIST OR NOT
	private void check(final User newUser) {

		// A name already stored locally is rejected before any network call.
		final UserDao userDao = MiberixDatabase.getMiberixDb(this).userDao();

		if (userDao.existIfUser(newUser.getUsername()) == null) {

			// The dialog is shown without the isAdded test used in login.
			progressDialog.show(getSupportFragmentManager(), "dialog");
			connectMiberix().check(newUser).enqueue(new Callback<Login>() {
				@Override
				public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {

					if (response.isSuccessful()) {

						// The verified account is stored as inactive and appended to the list, so
						// adding never switches accounts.
						UserTbl tbl = new UserTbl(newUser.getUsername(), newUser.getPassword(),
								Objects.requireNonNull(response.body()), false);
						userDao.insert(tbl);
						User add = new User(tbl);
						users.add(add);

						// The toggle tells listeners that the account list changed.
						setSharedPreferenceBoolean(MainActivity.this, "updated_users",
								!getSharedPreferenceBoolean(MainActivity.this, "updated_users", false));
						DialogUtils.successSnack(MainActivity.this,getString(R.string.main_add_user_msg_1));
					} else {
						DialogUtils.responseAlert(MainActivity.this,getString(R.string.method_add_user),response.code(),response.errorBody());
					}
					progressDialog.cancel();
				}

				@Override
				public void onFailure(@NonNull Call<Login> call, @NonNull Throwable t) {
					progressDialog.cancel();
					try {
						DialogUtils.failureAlert(MainActivity.this,getString(R.string.method_add_user),t);
					}catch (Exception ignored){}
				}
			});
		} else {
			try {
				// A duplicate username only shows an alert. Any exception from showing it is
				// swallowed.
				DialogUtils.generalAlert(this, getString(R.string.main_add_user_msg_2), getString(R.string.main_add_user_msg_3));
			}catch (Exception ignored){}
		}
	}

	//EXIT APPLICATION
	private void exitApp(final User user) {

		@SuppressWarnings("ConstantConditions") AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.main_exit);
		builder.setCancelable(false);
		builder.setNeutralButton(R.string.general_dismiss, null);
		builder.setMessage(R.string.main_exit_alert_msg);

		// Logging out just the current account is offered only when another stored account can
		// take over.
		if (userDao.getAll().size() > 1) {
			builder.setPositiveButton(user.getUsername() + getString(R.string.main_exit_msg_1), (dialog, id) -> connectMiberix().logout().enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
					if (response.isSuccessful()) {
						// After the server accepts the logout, the row is removed and the first
						// remaining row is made active. That row goes to the preferences, and the
						// header is rebuilt from the table.
						userDao.deleteUser(user.getUsername());
						userDao.activeFirstUser();
						if (userDao.getActiveUser() != null) {
							User newUser = new User(userDao.getActiveUser());
							setSharedPreferenceUserDB(MainActivity.this, newUser);
							DialogUtils.successSnack(MainActivity.this,newUser.getUsername() + getString(R.string.main_exit_msg_2));
						}

						setSharedPreferenceBoolean(MainActivity.this, "updated_users",
								!getSharedPreferenceBoolean(MainActivity.this, "updated_users", false));
						fillUserSpinner();

						vehicleDao.deleteAll();
						groupDao.deleteAll();
						areaDao.deleteAll();

					} else {
						DialogUtils.responseAlert(MainActivity.this,getString(R.string.method_logout),response.code(),response.errorBody());
					}
				}

				@Override
				public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
					try {
						DialogUtils.failureAlert(MainActivity.this,getString(R.string.method_logout),t);
					}catch (Exception ignored){}
				}
			}));
		}

		// Logs out every stored token at once.
		builder.setNegativeButton(R.string.main_exit_msg_3, (dialog, id) -> {
			List<String> arrayList = new ArrayList<>();

			for (UserTbl tbl : userDao.getAll()) {
				arrayList.add(tbl.getBearerToken());
			}
			BearerTokens tokens = new BearerTokens(arrayList);

			connectMiberix().logoutAll(tokens).enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
					// An error status only adds an alert. Local data is still wiped and the login
					// screen opened. A network failure shows the alert and keeps the session.
					if (!response.isSuccessful()) {
						DialogUtils.responseAlert(MainActivity.this,getString(R.string.method_logout_all),response.code(),response.errorBody());
					}
					userDao.deleteAll();
					vehicleDao.deleteAll();
					groupDao.deleteAll();
					areaDao.deleteAll();

					clearSharedPreferences(MainActivity.this);
					MainActivity.this.startActivity(new Intent(MainActivity.this, LoginActivity.class)
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					MainActivity.this.finish();
				}

				@Override
				public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
					try {
						DialogUtils.failureAlert(MainActivity.this,getString(R.string.method_logout_all),t);
					}catch (Exception ignored){}
				}
			});
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	//DELETE USER
	public void deleteUser(final User user) {
		// Removes only the local row, with no server call.
		@SuppressWarnings("ConstantConditions") AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.main_delete_user_title);
		builder.setMessage(user.getUsername() + getString(R.string.main_delete_user_msg_1));
		builder.setNeutralButton(R.string.general_dismiss, null);
		builder.setPositiveButton(R.string.general_yes, (dialogInterface, i) -> {

			// If the removed row was the active one, no row is active afterwards, and
			// fillUserSpinner leaves activeUser as it was.
			userDao.deleteUser(user.getUsername());
			setSharedPreferenceBoolean(MainActivity.this, "updated_users",
					!getSharedPreferenceBoolean(MainActivity.this, "updated_users", false));
			fillUserSpinner();
		});
		builder.create().show();
	}

	//##################################################################################################################
	//#                                               #####################                    ##                    #
	//#                                               # General Methods   #                  ####                    #
	//#                                               #####################                ########                  #
	//#                                                                                 ############                 #
	//##################################################################################################################

	public void closeDrawer() {
		// Any exception while closing the drawer is swallowed.
		try {
			if (drawer.isDrawerOpen(GravityCompat.START)) {
				drawer.closeDrawer(GravityCompat.START);
			}
		} catch (Exception ignored) {}
	}

	private void goMainScreen() {
		// Same path as a drawer selection of the main screen, with the subtitle cleared first.
		// Exceptions are swallowed.
		try {
			if (drawer.isDrawerOpen(GravityCompat.START)) {
				drawer.closeDrawer(GravityCompat.START);
			}
			toolbar.setSubtitle("");
			displayView(SharedPrefencesHelper.MAIN_SCREEN);
		} catch (Exception ignored) {}
	}

	private void changeLanguage() {
		AlertDialog.Builder changeLan = new AlertDialog.Builder(this);
		changeLan.setTitle(getString(R.string.change_lan));
		changeLan.setItems(new String[]{getString(R.string.lan_tr), getString(R.string.lan_de), getString(R.string.lan_en)}, (dialog, which) -> {

			// The stored index uses the same 0, 1, 2 order that onCreate reads back through
			// LANGUAGE.
			setSharedPreferenceInt(MainActivity.this, "language", which);

			Locale locale;
			// 0, 1 and 2 map to Turkish, German and English. Any other index falls back to
			// Turkish.
			switch (which) {
			case 0:
				locale = new Locale("tr");
				break;
			case 1:
				locale = new Locale("de");
				break;
			case 2:
				locale = new Locale("en");
				break;
			default:
				locale = new Locale("tr");
			}

			// Both the application context and the base context get the new locale, so strings
			// loaded through either use it.
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
			getBaseContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

			// The activity restarts with its original intent so layouts reload in the new
			// language. A PUSH_FRAGMENT extra on that intent opens item 2 again.
			finish();
			startActivity(this.getIntent());
		});
		changeLan.create().show();
	}

	private void userVehicles() {
		// The vehicle download shares the progress dialog with login, and the isAdded check avoids
		// a second show.
		if (!progressDialog.isAdded()) {
			progressDialog.show(getSupportFragmentManager(), "dialog");
		}
		connectMiberix().userVehicles().enqueue(new Callback<List<Vehicle>>() {
			@Override
			public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
				if (response.isSuccessful()) {
					// The table is replaced as a whole only after a successful answer. An error
					// keeps the old rows.
					vehicleDao.deleteAll();

					for (Vehicle vehicle : Objects.requireNonNull(response.body())) {

						// The stored name adds the trailer when one is present, e.g. "Truck 7" and
						// "T2" give "Truck 7 - T2". A null or empty trailer gives just "Truck 7".
						VehicleTbl vehicleTbl = new VehicleTbl(vehicle.getDeviceId(),
								vehicle.getVehicleId(),
								vehicle.getVehicle() + ((vehicle.getTrailer()!=null&&vehicle.getTrailer().length()!=0)?(" - " + vehicle.getTrailer()):""));
						vehicleDao.insert(vehicleTbl);
					}
				} else {
					DialogUtils.responseAlert(MainActivity.this,getString(R.string.method_user_vehicle_list),response.code(),response.errorBody());
				}
				progressDialog.cancel();
			}

			@Override
			public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
				try {
					DialogUtils.failureAlert(MainActivity.this,getString(R.string.method_user_vehicle_list),t);
				}catch (Exception ignored){}
				progressDialog.cancel();
			}
		});
	}

	//##################################################################################################################
	//#                                               ######################                  ##                    #
	//#                                               # Search Callback    #                ####                    #
	//#                                               ######################              ########                  #
	//#                                                                                 ############                 #
	//##################################################################################################################

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the search view.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Every keystroke runs a fresh query and installs a new adapter.
		Cursor cursor = getListCursor(newText);
		if (searchView.getSuggestionsAdapter() != null) {
			// Swapping in null closes the previous adapter's cursor before it is replaced.
			searchView.getSuggestionsAdapter().changeCursor(null);
		}

		VehiclesCursorAdapter cursorAdapter = new VehiclesCursorAdapter(this, cursor, this);

		searchView.setSuggestionsAdapter(cursorAdapter);
		return true;
	}


	//##################################################################################################################
	//#                                               #######################                 ##                    #
	//#                                               # SearchView Listener #               ####                    #
	//#                                               #######################             ########                  #
	//#                                                                                 ############                 #
	//##################################################################################################################

	@Override
	public void onClickSuggested(final int vehicleId) {
		// A suggestion tap collapses the search view and opens the vehicle detail. It is placed
		// without a tag, so back goes to the main screen.
		hideSoftKeyboard();
		fragmentManager.beginTransaction().replace(R.id.fragment_container, DetailFragment.newInstance(null, vehicleId)).commit();
	}

	private void hideSoftKeyboard() {
		// Collapsing clears the search field. Hiding input through the decor view's token closes
		// the keyboard whichever view has focus.
		searchView.onActionViewCollapsed();
		((InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	//##################################################################################################################
	//#                                                ##################                   ##                    #
	//#                                                # Reciever        #                 ####                    #
	//#                                                ##################               ########                  #
	//#                                                                                ############                 #
	//##################################################################################################################

	private void updateNotifications() {
		// A broadcast changes the screen only while the notification list is the fragment shown.
		Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
		if (fragment instanceof NotificationFragment) {
			((NotificationFragment)fragment).alarms();
		}
	}

	//######################### Location #################################

	// The desired interval for location updates. Inexact. Updates may be more or less frequent.
	private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

	// The fastest rate for active location updates. Updates will never be more frequent
	// than this value.
	private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

	// Tracks whether location updates have been requested.
	private Boolean mRequestingLocationUpdates;

	/**
	 * Provides access to the Fused Location Provider API.
	 */
	private FusedLocationProviderClient mFusedLocationClient;

	/**
	 * Provides access to the Location Settings API.
	 */
	private SettingsClient mSettingsClient;

	/**
	 * Stores parameters for requests to the FusedLocationProviderApi.
	 */
	private LocationRequest mLocationRequest;

	/**
	 * Stores the types of location services the client is interested in using. Used for checking
	 * settings to determine if the device has optimal location settings.
	 */
	private LocationSettingsRequest mLocationSettingsRequest;

	/**
	 * Callback for Location events.
	 */
	private LocationCallback mLocationCallback;

	/**
	 * Represents a geographical location.
	 */
	public static Location mCurrentLocation;

	/**
	 * Creates a callback for receiving location events.
	 */
	private void createLocationCallback() {
		// Each delivery overwrites the static field with the newest fix. Other classes can read
		// it, and it keeps its value after this activity goes away.
		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				super.onLocationResult(locationResult);
				mCurrentLocation = locationResult.getLastLocation();
			}
		};
	}

	/**
	 * Uses a {@link LocationSettingsRequest.Builder} to build
	 * a {@link LocationSettingsRequest} that is used for checking
	 * if a device has the needed location settings.
	 */
	private void buildLocationSettingsRequest() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		// Reads mLocationRequest, so createLocationRequest must run first, as onCreate does.
		builder.addLocationRequest(mLocationRequest);
		mLocationSettingsRequest = builder.build();
	}

	/**
	 * Sets up a high accuracy location request with a 10 second interval and a
	 * 5 second fastest interval.
	 */
	private void createLocationRequest() {
		mLocationRequest = new LocationRequest();

		// Sets the desired interval for active location updates. This interval is
		// inexact. You may not receive updates at all if no location sources are available, or
		// you may receive them slower than requested. You may also receive updates faster than
		// requested if other applications are requesting location at a faster interval.
		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

		// Sets the fastest rate for active location updates. This interval is exact, and your
		// application will never receive updates faster than this value.
		mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

		// The settings check built from this request tests the device against high-accuracy needs.
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the settings-resolution request is handled. A cancelled dialog clears the flag so
		// the next call can try again.
		if (requestCode == REQUEST_CHECK_SETTINGS) {
			if (resultCode == Activity.RESULT_CANCELED) {
				mRequestingLocationUpdates = false;
			}
		}
	}

	@SuppressLint("MissingPermission")
	public void startLocationUpdates() {
		// Begin by checking if the device has the necessary location settings.
		if (!mRequestingLocationUpdates) {
			// The flag is set before the asynchronous check. Repeated calls while the check is
			// pending therefore do nothing.
			mRequestingLocationUpdates = true;

			mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
					.addOnSuccessListener(this, locationSettingsResponse -> {
						// Either fine or coarse permission is enough here. With neither, it
						// returns and leaves the flag set.
						if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
							// Neither location permission is granted
							return;
						}
						// Updates arrive on the calling thread's looper and go to the callback
						// that fills mCurrentLocation.
						mFusedLocationClient.requestLocationUpdates(mLocationRequest,
								mLocationCallback, Looper.myLooper());

					}).addOnFailureListener(this, e -> {
				// RESOLUTION_REQUIRED opens the system dialog, and its answer comes back through
				// onActivityResult. SETTINGS_CHANGE_UNAVAILABLE shows a toast and clears the flag.
				// Other codes leave the flag set.
				int statusCode = ((ApiException) e).getStatusCode();
				switch (statusCode) {
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					// Location settings are not satisfied, but this can be fixed
					// by showing the user a dialog.
					try {
						// Show the dialog by calling startResolutionForResult(),
						// and check the result in onActivityResult().
						ResolvableApiException rae = (ResolvableApiException) e;
						rae.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException ignored) {}
					break;
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					String errorMessage = getString(R.string.main_location_msg_1);
					Toast.makeText(MainActivity.this, errorMessage, Toast.LENGTH_LONG).show();
					mRequestingLocationUpdates = false;
				}
			});
		}
	}

	private void stopLocationUpdates() {
		if (!mRequestingLocationUpdates) {
			return;
		}

		// The flag is cleared only once removal completes, so a restart requested before then is
		// ignored.
		mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, task -> mRequestingLocationUpdates = false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// From API 33 the flag form is used. It marks the receiver as not exported, so only
		// broadcasts from this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(myReceiver, new IntentFilter("FBR-IMAGE"), RECEIVER_NOT_EXPORTED);
		else registerReceiver(myReceiver, new IntentFilter("FBR-IMAGE"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each pause stops location updates and undoes the registration made by the matching
		// onResume.
		stopLocationUpdates();
		unregisterReceiver(myReceiver);
	}

	/**
	 * The two request codes differ, so onRequestPermissionsResult and onActivityResult can each
	 * tell their own request apart.
	 */
	private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
	private static final int REQUEST_CHECK_SETTINGS = 1;

	/**
	 * Return the current state of the permissions needed.
	 */
	private boolean checkPermissions() {
		// Only fine location counts here, while startLocationUpdates also accepts coarse. With
		// only coarse granted, createLocReq asks for permissions again.
		int permissionState = ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}

	private void requestPermissions() {
		// Both fine and coarse are requested together. The answer arrives in
		// onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
					REQUEST_PERMISSIONS_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
			// Only the first result is checked, which is fine location as ordered in
			// requestPermissions. Updates start if it was granted and none are running.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (!mRequestingLocationUpdates) {
					startLocationUpdates();
				}
			}
		}
	}
	//######################### Location #################################
}
