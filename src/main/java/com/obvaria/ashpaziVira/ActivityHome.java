/*
 * Shows a grid of categories for one parent level, read from the local database, plus an
 * activation form that appears when G.isLicensed() is false. Activation goes through
 * checkPermissionAndRun, which asks for READ_PHONE_STATE on API 23 and up. Depending on
 * serialCheckMode it then either posts form and device details with HttpPostTask
 * (checkSerialOnline) or sends them with RequestSender (activateLicense). Results come back
 * through callback objects built with this activity. Licensed devices get a server check through
 * checkActivation, which is skipped once the "checkAP" preference is true. Back returns a
 * sub-level to the root and exits the app on a second press within two seconds.
 */
package com.obvaria.ashpaziVira;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvaria.adapter.CategoryAdapter;
import com.obvaria.database.SettingRecord;
import com.obvaria.tracking.RequestSender;
import com.obvaria.toast.CryptoUtil;
import com.obvaria.toast.DebugLog;
import com.obvaria.toast.EncodingUtil;
import com.obvaria.toast.HttpPostTask;
import com.obvaria.toast.PreferenceHelper;
import com.obvaria.toast.Toaster;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityHome extends ActivityEnhanced implements View.OnClickListener {

	/**
	 * Static, so every ActivityHome instance shares it; loadCategories clears and refills it, and
	 * the adapter is built over this same list, so notifyDataSetChanged shows the new rows.
	 */
	static ArrayList categories = new ArrayList();// Short by Prioty when loaded from Database

	private GridView categoryGrid;
	private CategoryAdapter categoryAdapter;
	/**
	 * Category level being shown, taken from the "parent" extra; 0 is the root, and onBackPressed
	 * treats any value above 0 as a sub-level.
	 */
	private int parentId = 0;
	private CustomizedSlidingRightMenu rightMenu;
	/**
	 * Static, so the time of the first back press is kept even when the activity is recreated.
	 */
	private static long lastBackPressTime;
	private ImageView refreshImage;
	private RelativeLayout mainLayout;
	// Activation Info
	Boolean isActivated = false;
	LinearLayout activationLayout;
	private EditText firstNameInput, lastNameInput, phoneInput;
	EditText serialInput;
	private TextView cancelText, activeText;
	TextView errorText;
	ProgressDialog progressDialog;
	private RadioGroup planGroup;
	/**
	 * Filled by checkSerialOnline just before the request is sent; package-private, so other
	 * classes in this package can read them.
	 */
	String fullName, packageKey;// for serial check
	/**
	 * Chooses the action in checkPermissionAndRun and onRequestPermissionsResult: true runs
	 * checkSerialOnline, false runs activateLicense.
	 */
	private Boolean serialCheckMode = false;
	/**
	 * Must match the code checked in onRequestPermissionsResult.
	 */
	private int permissionRequestCode = 10;

	/**
	 * Posts an ActivationRunnable to G.mainHandler, so code running on another thread can hand UI
	 * work to that handler's thread.
	 */
	final void postUiUpdate(Boolean activated, int message) {
		G.mainHandler.post(new ActivationRunnable(this, activated, message));
	}

	// New check serial number Method with online checking

	private void checkSerialOnline() {
	  DebugLog.log("function", "newCheckSerial()");
	  try {
	   if (EncodingUtil.isNetworkAvailable(G.appContext)) {
	    // The loading indicator is shown before the request starts and is passed to
	    // SerialCheckCallback together with this activity.
	    LoadingController loadingController = new LoadingController(false, 0);
	    loadingController.show();
	    SerialCheckCallback serialCall = new SerialCheckCallback(this, loadingController);
	    fullName = firstNameInput.getText().toString().trim() + " " +
	      lastNameInput.getText().toString().trim();
	    // Maps the selected plan button to a package key; no selection (-1) or any other id falls
	    // to the default, which sends the same key as the gold button.
	    switch (planGroup.getCheckedRadioButtonId()) {
	     case R.id.rbSilver:
	      packageKey = "vira.first.silver";
	      break;
	     case R.id.rbGold:
	      packageKey = "vira.first.gold";
	      break;
	     case R.id.rbOne:
	      packageKey = "vira.first.cooking";
	      break;
	     default:
	      packageKey = "vira.first.gold";
	      break;
	    }
	    BasicNameValuePair unPair = new BasicNameValuePair("un", fullName);
	    BasicNameValuePair modelPair = new BasicNameValuePair("Model", android.os.Build.MODEL);
	    // SIM serial, operator and device id need READ_PHONE_STATE, which checkPermissionAndRun
	    // secures first; a SecurityException here would reach the catch below and show the generic
	    // error toast.
	    final TelephonyManager telMan = (TelephonyManager) G.appContext
	      .getSystemService(Context.TELEPHONY_SERVICE);
	    BasicNameValuePair ssnPair = new BasicNameValuePair("simSerialNumber",
	      telMan.getSimSerialNumber());
	    BasicNameValuePair brandPair = new BasicNameValuePair("Brand",
	      android.os.Build.BRAND);
	    BasicNameValuePair snPair = new BasicNameValuePair("simOperatorName",
	      telMan.getSimOperator());
	    BasicNameValuePair usPair = new BasicNameValuePair("us", serialInput.getText()
	      .toString().trim());
	    BasicNameValuePair cpuPair = new BasicNameValuePair("CPU_ABI", android.os.Build.CPU_ABI);
	    BasicNameValuePair pkPair = new BasicNameValuePair("pk", packageKey);
	    BasicNameValuePair diPair = new BasicNameValuePair("di", telMan.getDeviceId());
	    BasicNameValuePair osvPair = new BasicNameValuePair("OS_Version",
	      android.os.Build.VERSION.RELEASE);
	    // Ten pairs sent as form fields; the field names, not their order, identify each value.
	    ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	    params.add(unPair);
	    params.add(modelPair);
	    params.add(ssnPair);
	    params.add(brandPair);
	    params.add(snPair);
	    params.add(usPair);
	    params.add(cpuPair);
	    params.add(pkPair);
	    params.add(diPair);
	    params.add(osvPair);
	    DebugLog.log("params", "username = " + fullName);
	    DebugLog.log("params", "pack = " + packageKey);
	    DebugLog.log("params", "usPair = <hidden>");

	    // The task gets the callback and the parameters; execute supplies the target address.
	    new HttpPostTask(serialCall, params)
	      .execute("http://serial.example/serialgen/items-check/dbdmrs");

	   } else {
	    Toaster.showToast(R.string.toast_error_connection_connect_to_internet_first,
	      2, false);
	   }
	  } catch (Exception e) {
	   Toaster.showToast(R.string.toast_error, 2, false);
	   e.printStackTrace();
	  }
	}

	/**
	 * Needs activationLayout to be assigned before it runs, as onCreate does; otherwise
	 * setVisibility throws.
	 */
	private void initViews() {
		firstNameInput = (EditText) findViewById(R.id.edtUserfName);
		lastNameInput = (EditText) findViewById(R.id.edtUserlName);
		phoneInput = (EditText) findViewById(R.id.edtUserPhone);
		serialInput = (EditText) findViewById(R.id.edtUserSerial);
		cancelText = (TextView) findViewById(R.id.txtCancel);
		activeText = (TextView) findViewById(R.id.txtActive);
		errorText = (TextView) findViewById(R.id.txtError);

		// Licensed devices hide the form and check activation on the server; others see the form
		// with an explanation in the error text.
		if (G.isLicensed()) {
			DebugLog.log("getPermition", "true");
			isActivated = true;
			activationLayout.setVisibility(View.GONE);
			// Check per on server
			checkActivation();
		} else {
			isActivated = false;
			activationLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(G.appContext.getResources().getString(R.string.errActivationDesc));
		}
		cancelText.setOnClickListener(new HomeBackClickListener(this));
		activeText.setOnClickListener(new HomeMenuClickListener(this));
	}

	/**
	 * On API 23 and up without the permission, this only requests it, and the chosen action runs
	 * later from onRequestPermissionsResult; older versions grant permissions at install time, so
	 * the action runs at once.
	 */
	final void checkPermissionAndRun() {
		// android 6 check permission
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			if (checkSelfPermission("android.permission.READ_PHONE_STATE") !=
					PackageManager.PERMISSION_GRANTED) {
				requestPermissions(
						new String[] { "android.permission.READ_PHONE_STATE" },
						permissionRequestCode);
			} else {
				if (serialCheckMode) {
					checkSerialOnline();
				} else {
					activateLicense();
				}
			}
		} else {
			if (serialCheckMode) {
				checkSerialOnline();
			} else {
				activateLicense();
			}
		}
	}

	private void activateLicense() {
		if (EncodingUtil.isNetworkAvailable(G.appContext)) {
			// The dialog is kept in a field so it stays reachable after this method returns.
			progressDialog = ProgressDialog.show(this, "", G.appContext.getString(R.string.wait), true);
			// Positional array: action tag "ac", full name, phone, serial, device id and build
			// info joined by a newline, then the package name.
			String[] params = new String[] {
					"ac",
					firstNameInput.getText().toString() + " " + lastNameInput.getText().toString(),
					phoneInput.getText().toString(), serialInput.getText().toString(),
					CryptoUtil.getDeviceId(G.appContext) + "\n" + CryptoUtil.getBuildInfo(),
					G.appContext.getPackageName().toString() };
			new RequestSender()
					.setParams(params)
					.setUrl("http://ws.license.example/license/activition")
					.setEnabled(false)
					.setListener(new ActivationResultCallback(this)).start();
		} else {
			Toaster.showToast(R.string.networkNotConnect, 2, false);
		}
	}

	/**
	 * Each field needs at least three characters; messages pile up one per line. For example, a
	 * first name "Al" and a serial "12" give two lines and a false result. On success the error
	 * text is cleared and hidden.
	 */
	final Boolean validateInputs() {
		String errorMessage = "";
		if (firstNameInput.getText().toString().length() < 3) {
			errorMessage = G.appContext.getResources().getString(R.string.errActivationFName) + "\n";
		}
		if (lastNameInput.getText().toString().length() < 3) {
			errorMessage += G.appContext.getResources().getString(R.string.errActivationLName) + "\n";
		}
		if (phoneInput.getText().toString().length() < 3) {
			errorMessage += G.appContext.getResources().getString(R.string.errActivationPhone) + "\n";
		}
		if (serialInput.getText().toString().length() < 3) {
			errorMessage += G.appContext.getResources().getString(R.string.errActivationSerial) + "\n";
		}
		Boolean isValid = true;
		if (errorMessage.length() > 0) {
			errorText.setText(errorMessage);
			isValid = false;
		} else {
			errorText.setText("");
			errorText.setVisibility(View.GONE);
		}
		return isValid;
	}// End of validate function

	private void checkActivation() {
		DebugLog.log("checkActivPermision", "1");
		Boolean checkedAp = PreferenceHelper.getBoolean(G.appContext, "checkAP", false);

		// check per only if network is connected and never checked yet
		if (EncodingUtil.isNetworkAvailable(G.appContext) && !checkedAp) {
			DebugLog.log("checkActivPermision", "2");
			String serial = G.getLicenseKey();
			DebugLog.log("serial", "<hidden>");
			// Same layout as activateLicense, but with tag "ca" and the stored license key instead
			// of the form fields.
			String[] params = new String[] {
					"ca",
					serial,
					CryptoUtil.getDeviceId(G.appContext) + "\n" + CryptoUtil.getBuildInfo(),
					G.appContext.getPackageName().toString() };
			new RequestSender()
					.setParams(params)
					.setUrl("http://ws.license.example/license/checkActivition")
					.setEnabled(false)
					.setListener(new CheckApCallback(this)).start();
		}
	}// End of check per

	/**
	 * Stores the encrypted device and build string under "ASN", calls G.setPerm(false), and
	 * restarts this activity so that onCreate and initViews read the license state again.
	 */
	final void saveSerialAndRestart() {
		String sn = CryptoUtil.getDeviceId(G.appContext) + "\n" + CryptoUtil.getBuildInfo();
		try {
			sn = CryptoUtil.encrypt(sn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		PreferenceHelper.putString(G.appContext, "ASN", sn);
		G.setPerm(false);
		startActivity(new Intent(ActivityHome.this, ActivityHome.class));
		finish();
	}// End of saveSerialAndRestart function

	/**
	 * Reads the direct children of parentId, then runs one more query per row only to set
	 * hasChildren. An exception while reading stops the loop and leaves the rows read so far; c1
	 * is still closed and the adapter is still notified.
	 */
	private void loadCategories() {
		Cursor c1 = G.database.query("category", " parent=" + parentId
				+ " order by prioty asc");
		categories.clear();
		SettingRecord record;
		try {
			while (c1.moveToNext()) {
				record = new SettingRecord();
				record.title = c1.getString(c1.getColumnIndex("name"));
				record.id = c1.getInt(c1.getColumnIndex("_id"));
				record.recipeCount = c1.getInt(c1.getColumnIndex("articlesNum"));
				record.parent = c1.getInt(c1.getColumnIndex("parent"));
				record.icon = c1.getString(c1.getColumnIndex("icon"));

				Cursor c2 = G.database.query("category", " parent=" + record.id
						+ " order by prioty asc");
				if (c2.getCount() > 0) {
					record.hasChildren = true;
				} else {
					record.hasChildren = false;
				}
				categories.add(record);
				c2.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		c1.close();
		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// A sub-level opens a fresh root-level ActivityHome instead of finishing this one.
		if (parentId > 0) {
			Intent intent = new Intent(ActivityHome.this, ActivityHome.class);
			intent.putExtra("parent", 0);
			startActivity(intent);
		} else {
			// Example: a press at 10000 ms stores that time; a second press at 11500 ms (before
			// 12000) exits, while one at 12500 ms only shows the toast again and resets the time.
			if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
				finish();
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(homeIntent);
				System.exit(0);
			} else {
				Toaster.showToast(R.string.exitProgram, Toast.LENGTH_LONG, false);
				lastBackPressTime = System.currentTimeMillis();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.imgRightMenu:
				if (isActivated) {
					rightMenu.toggle();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Order matters: parentId must be read before loadCategories, activationLayout must be found
	 * before initViews, and the adapter must exist before loadCategories calls
	 * notifyDataSetChanged.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		rightMenu = new CustomizedSlidingRightMenu(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("parent")) {
				parentId = extras.getInt("parent");
			}
		}
		findViewById(R.id.imgRightMenu).setOnClickListener(this);
		refreshImage = ((ImageView) findViewById(R.id.imgAcbarRefresh));
		mainLayout = (RelativeLayout) findViewById(R.id.rltSofrearaii);
		activationLayout = (LinearLayout) findViewById(R.id.llActivation);
		refreshImage.setVisibility(View.VISIBLE);
		initViews();

		categoryGrid = (GridView) findViewById(R.id.grvCatList);
		categoryAdapter = new CategoryAdapter(categories);
		categoryGrid.setAdapter(categoryAdapter);
		categoryGrid.setOnItemClickListener(new HomeItemClickListener(this));
		loadCategories();
		refreshImage.setOnClickListener(new UpdateClickListener(this));
		mainLayout.setOnClickListener(new HomeSofrearaiiClickListener(this));
	}

	@Override
	// نمایش منویی که بالای پنجره ظاهر میشود
	public boolean onCreateOptionsMenu(Menu menu) {
		rightMenu.toggle();
		// Returning false shows no options menu; the menu key only toggles the sliding menu.
		return false;
	}// End of onCreate Options menu

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try {
			// An empty grantResults, as when the request is interrupted, throws here and ends in
			// the generic error toast.
			if (requestCode == permissionRequestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (serialCheckMode) {
					checkSerialOnline();
				} else {
					activateLicense();
				}
			} else {
				Toaster.showToast(R.string.toast_primition_error, 2, false);
			}
		} catch (Exception e) {
			Toaster.showToast(R.string.toast_error, 2, false);
		}
	}// End of onRequestPermissionsResult
}
