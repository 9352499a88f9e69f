package com.miberix.seyirmobile.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.MiberixApplication;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.adapters.UsersAdapter;
import com.miberix.seyirmobile.databinding.FragmentSettingsUserXBinding;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.tables.UserTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.BearerTokens;
import com.miberix.seyirmobile.rest.model.PostParameters;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for listing all other users than the current active user in a recyclerview.
 * By clicking an item, active user is switched to the selected account.
 */
public class UserListFragment extends Fragment implements UsersAdapter.UsersAdapterListener, SharedPreferences.OnSharedPreferenceChangeListener
{
    private UserDao userDao;
    private UsersAdapter usersAdapter;
    private final List<User> users = new ArrayList<>();
    private User activeUser;
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (getActivity() != null)
            getActivity().setTitle(R.string.users_title);

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        FragmentSettingsUserXBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_user_x, container, false);
        binding.setHandler(this);
        RecyclerView usersRv = binding.usersRv;

        userDao = MiberixDatabase.getMiberixDb(getContext()).userDao();
        // The list is a field that outlives the view, so it is emptied before refilling. Otherwise
        // recreating the view would add every user twice.
        users.clear();
        List<UserTbl> userTbls = userDao.getAll();

        for (UserTbl userTbl : userTbls)
        {
            if (userTbl.isActive())
                activeUser = new User(userTbl);
            else
                users.add(new User(userTbl));
        }
        // Needs at least one row with isActive() true. Otherwise activeUser keeps its earlier
        // value, or is still null on first creation. If several rows are active, the last one read
        // wins.
        activeUser.setUserList(users);
        binding.setActiveUser(activeUser);

        usersAdapter = new UsersAdapter(this);
        usersRv.setAdapter(usersAdapter);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The file name must match the one that "updated_users" is written to, or this listener
        // never fires. Mode 0 is MODE_PRIVATE.
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", 0).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with registration in onResume, so no reloads run while the fragment is paused.
        if (getContext() != null)
            getContext().getSharedPreferences("MiberixMobile", 0).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Handles click events for views with defined ids
     *
     * @param view the View clicked
     */
    public void onClickEvents(View view)
    {
        int viewId = view.getId();

        // Only the password change button is handled. Clicks from other ids do nothing.
        if (viewId == R.id.btn_password_change)
        {
            showChangePasswordDialog();
        }
    }

    /**
     * Shows a dialog for filling password change fields.
     * Sends the given values in a PostParameters object when the old password matches.
     */
    private void showChangePasswordDialog()
    {
        if (getContext() == null)
            return;

        // A null root is passed because the dialog supplies the parent once setView is called.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);

        EditText oldPasswordEt = dialogView.findViewById(R.id.old_password);
        EditText newPasswordEt = dialogView.findViewById(R.id.new_password);

        builder.setPositiveButton(R.string.general_send, (dialog, which) ->
        {
            // Trimmed, so an entry made only of spaces counts as empty and gets msg_2.
            String oldPassword = oldPasswordEt.getText().toString().trim();
            String newPassword = newPasswordEt.getText().toString().trim();

            if (oldPassword.length() > 0 && newPassword.length() > 0)
            {
                // The request is sent only when the typed old password equals
                // SharedPrefencesHelper.PASSWORD. No network call happens on a mismatch.
                if (SharedPrefencesHelper.PASSWORD.equals(oldPassword))
                {
                    changePassword(new PostParameters(oldPassword, newPassword));
                }
                else
                    DialogUtils.errorSnack(getActivity(), getString(R.string.users_change_password_msg_1));
            }
            else
                DialogUtils.errorSnack(getActivity(), getString(R.string.users_change_password_msg_2));
        });
        builder.setNegativeButton(R.string.general_dismiss, null);
        builder.show();
    }

    /**
     * Sends password change request and saves the new password on local database for the active user
     *
     * @param postParameters PostParameters that contain old password and the new password
     */
    private void changePassword(final PostParameters postParameters)
    {
        // Shown before the call is queued and cancelled in both callbacks, so it cannot stay open.
        progressDialog.show(getChildFragmentManager(), "dialog");
        ApiModule.connectMiberix().changePassword(postParameters).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response)
            {
                if (response.isSuccessful())
                {
                    // Only on success are all three copies updated: preferences, the in-memory
                    // active user and the database row. A failed response leaves all three at the
                    // old password.
                    // The application context is used, so the new password is kept even when the
                    // screen is gone by the time the reply comes.
                    SharedPrefencesHelper.setSharedPreferenceString(MiberixApplication.getAppContext(), "password", postParameters.getNewPassword());
                    activeUser.setPassword(postParameters.getNewPassword());
                    userDao.updateUserPassword(postParameters.getNewPassword());
                    if (getActivity() != null)
                        DialogUtils.successSnack(getActivity(), getString(R.string.user_change_password_msg_3));
                }
                else if (getActivity() != null)
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_change_password), response.code(), response.errorBody());

                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t)
            {
                // Cancelled before the alert so it is dismissed even if the alert throws. For
                // example, getString throws IllegalStateException once the fragment is detached,
                // and that is swallowed here.
                progressDialog.cancel();
                try
                {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_change_password), t);
                }
                catch (Exception ignore) {}
            }
        });
    }

    /**
     * Sets different active user after showing a confirmation dialog
     *
     * @param user User object that comes from the RecyclerView clicks
     */
    @Override
    public void onUserClicked(final User user)
    {
        // The confirm button casts the host to MainActivity, so this fragment must be hosted by
        // MainActivity.
        if (getContext() == null || getActivity() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.main_pass_user_title)
                .setMessage(user.getUsername() + getString(R.string.main_pass_user_msg_1))
                .setNegativeButton(R.string.general_dismiss, (dialog, which) ->
                {
                })
                .setPositiveButton(R.string.general_yes, (dialog, which) ->
                        ((MainActivity) getActivity()).login(user));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Deletes given User.
     * Log out first with the given User's token and after succedded log out, deletes user through the activity
     *
     * @param user User to be deleted
     */
    @Override
    public void onUserDeleteClicked(final User user)
    {
        // Only the deleted user's token is sent to logoutAll.
        ArrayList<String> tokens = new ArrayList<>();
        tokens.add(user.getBearerToken());
        BearerTokens bearerTokens = new BearerTokens(tokens);
        ApiModule.connectMiberix().logoutAll(bearerTokens).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response)
            {
                if (getActivity() == null) return;
                // The local delete happens only after the server confirms the logout. On an error
                // response or failure the user stays in the list, and if the activity is gone a
                // successful logout is not followed by a delete.
                if (!response.isSuccessful())
                    DialogUtils.responseAlert(getActivity(), getString(R.string.method_logout_all), response.code(), response.errorBody());
                else if (getActivity() != null)
                    ((MainActivity) getActivity()).deleteUser(user);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t)
            {
                try
                {
                    DialogUtils.failureAlert(getActivity(), getString(R.string.method_logout_all), t);
                }
                catch (Exception ignore) {}
            }
        });
    }

    /**
     * Reloads the user list and the active user when the "updated_users" preference changes.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Other keys are ignored. The constant comes first in equals, so a null key is also just
        // skipped.
        if ("updated_users".equals(key))
        {
            users.clear();
            List<UserTbl> userTbls = userDao.getAll();

            for (UserTbl userTbl : userTbls)
            {
                // Fields are copied onto the existing activeUser instead of replacing it, because
                // the binding from onCreateView still holds that same object.
                if (userTbl.isActive()) // update active user
                {
                    activeUser.setUsername(userTbl.getUsername());
                    activeUser.setPassword(userTbl.getPassword());
                    activeUser.setCompanyName(userTbl.getCompanyName());
                }
                else // get other users
                    users.add(new User(userTbl));
            }

            // The whole list is rebuilt from the database, so no finer-grained change notification
            // applies.
            usersAdapter.notifyDataSetChanged();
        }
    }
}
