/*
 * Runs a registration and user-details form. onCreate inflates the layout, resolves every required
 * view by ID, packs the views into a FormBinding, and then attaches text watchers, a click
 * dispatcher, the UF dropdown and ViewModel observers. Only after all of that does it ask the
 * ViewModel to check the session and load user attributes. The static validateForm reads the form
 * back through the private extension properties at the bottom and switches the send button on or
 * off. When the ViewModel reports isRemembered, the title changes and the password checks stop
 * blocking the button.
 */
package br.com.fenvedor.magictool.features.keycloak

import app.auth2.RegisterSubmitListener as ClickDispatcher
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.auth2.ActivityActionLambda
import app.auth2.AuthViewModel
import app.auth2.CallbackObserver
import app.auth2.ItemTextWatcher
import app.auth2.RegisterStateObserver
import app.auth2.RegisterTextWatcher
import app.auth2.RegisterTextWatcher2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.text.InputType
import app.text.TextUtils2
import app.ui.binding.FormBinding
import app.ui2.BaseActivity
import app.util.RawResources
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.UFModel
import br.com.fenvedor.magictool.widget.Loading
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RegisterActivity : BaseActivity() {
    /**
     * Comes from Koin's viewModel delegate, so the instance is created on first access and is tied
     * to this activity's ViewModel store.
     */
    val viewModel: AuthViewModel by viewModel()

    /**
     * Assigned once in onCreate. Reading it earlier, for example from validateForm, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so layout params declared on the root are not
        // resolved here; setContentView attaches the root further down.
        val view = layoutInflater.inflate(R.layout.activity_register, null, false)

        // The layout's views are resolved in order; the first missing one aborts the screen
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // No reference is kept to this view or the other unassigned lookups, but they still make
        // the screen fail fast, so the layout must keep all of these IDs.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView7)
            ?: missingView(R.id.appCompatImageView7)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView19)
            ?: missingView(R.id.appCompatTextView19)
        val btnSend = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_send)
            ?: missingView(R.id.btn_send)
        val confirmPswError = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.confirm_psw_error)
            ?: missingView(R.id.confirm_psw_error)
        val countValidIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.count_valid_icon)
            ?: missingView(R.id.count_valid_icon)
        val countValidLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.count_valid_label)
            ?: missingView(R.id.count_valid_label)
        val ddbEmp = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_emp)
            ?: missingView(R.id.ddb_emp)
        val ddbPerfil = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_perfil)
            ?: missingView(R.id.ddb_perfil)
        val ddbReg = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_reg)
            ?: missingView(R.id.ddb_reg)
        val ddbSeg = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_seg)
            ?: missingView(R.id.ddb_seg)
        val ddbUf = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.ddb_uf)
            ?: missingView(R.id.ddb_uf)
        val edtCity = ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.edt_city)
            ?: missingView(R.id.edt_city)
        val edtConfirmEmail = ViewBindings.findChildViewById<EditText>(view, R.id.edt_confirm_email)
            ?: missingView(R.id.edt_confirm_email)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.edt_confirm_email_label)
            ?: missingView(R.id.edt_confirm_email_label)
        val edtConfirmPsw = ViewBindings.findChildViewById<EditText>(view, R.id.edt_confirm_psw)
            ?: missingView(R.id.edt_confirm_psw)
        val edtConfirmPswLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.edt_confirm_psw_label)
            ?: missingView(R.id.edt_confirm_psw_label)
        val edtEmail = ViewBindings.findChildViewById<EditText>(view, R.id.edt_email)
            ?: missingView(R.id.edt_email)
        val edtFirstName = ViewBindings.findChildViewById<EditText>(view, R.id.edt_first_name)
            ?: missingView(R.id.edt_first_name)
        val edtLastName = ViewBindings.findChildViewById<EditText>(view, R.id.edt_last_name)
            ?: missingView(R.id.edt_last_name)
        val edtLoginRede = ViewBindings.findChildViewById<EditText>(view, R.id.edt_login_rede)
            ?: missingView(R.id.edt_login_rede)
        val edtPsw = ViewBindings.findChildViewById<EditText>(view, R.id.edt_psw)
            ?: missingView(R.id.edt_psw)
        val edtPswConfirmContent = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edt_psw_confirm_content)
            ?: missingView(R.id.edt_psw_confirm_content)
        val edtPswContent = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edt_psw_content)
            ?: missingView(R.id.edt_psw_content)
        val edtPswLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.edt_psw_label)
            ?: missingView(R.id.edt_psw_label)
        val edtTel = ViewBindings.findChildViewById<EditText>(view, R.id.edt_tel)
            ?: missingView(R.id.edt_tel)
        val especialValidIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.especial_valid_icon)
            ?: missingView(R.id.especial_valid_icon)
        val especialValidLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.especial_valid_label)
            ?: missingView(R.id.especial_valid_label)
        val icBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ic_back)
            ?: missingView(R.id.ic_back)
        val lowerValidIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.lower_valid_icon)
            ?: missingView(R.id.lower_valid_icon)
        val lowerValidLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lower_valid_label)
            ?: missingView(R.id.lower_valid_label)
        val numberValidIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.number_valid_icon)
            ?: missingView(R.id.number_valid_icon)
        val numberValidLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number_valid_label)
            ?: missingView(R.id.number_valid_label)
        val progress = ViewBindings.findChildViewById<Loading>(view, R.id.progress)
            ?: missingView(R.id.progress)
        val pswError = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.psw_error)
            ?: missingView(R.id.psw_error)
        val pswValidationContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.psw_validation_content)
            ?: missingView(R.id.psw_validation_content)
        val registerContent = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.register_content)
            ?: missingView(R.id.register_content)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_emp)
            ?: missingView(R.id.til_emp)
        val tilPerfil = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_perfil)
            ?: missingView(R.id.til_perfil)
        val tilPerfilLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.til_perfil_label)
            ?: missingView(R.id.til_perfil_label)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_reg)
            ?: missingView(R.id.til_reg)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_seg)
            ?: missingView(R.id.til_seg)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_uf)
            ?: missingView(R.id.til_uf)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
            ?: missingView(R.id.title)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_version)
            ?: missingView(R.id.tv_version)
        val upperValidIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.upper_valid_icon)
            ?: missingView(R.id.upper_valid_icon)
        val upperValidLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upper_valid_label)
            ?: missingView(R.id.upper_valid_label)

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val root = view as RelativeLayout
        // The arguments are positional, so their order must match FormBinding's constructor; the
        // extension getters at the end of the file rely on the same positions.
        binding = FormBinding(
            root, btnSend, confirmPswError, countValidIcon,
            countValidLabel, ddbEmp, ddbPerfil, ddbReg, ddbSeg,
            ddbUf, edtCity, edtConfirmEmail, edtConfirmPsw, edtConfirmPswLabel,
            edtEmail, edtFirstName, edtLastName, edtLoginRede, edtPsw,
            edtPswConfirmContent, edtPswContent, edtPswLabel, edtTel, especialValidIcon,
            especialValidLabel, icBack, lowerValidIcon, lowerValidLabel, numberValidIcon,
            numberValidLabel, progress, pswError, pswValidationContent,
            registerContent, tilPerfil, tilPerfilLabel, title, upperValidIcon,
            upperValidLabel
        )
        setContentView(binding.root)

        // Inside this block `this` is the binding, and it is passed to the watchers, the click
        // dispatcher and ActivityActionLambda. The bare view names refer to the local vals above,
        // because locals take precedence over members of an implicit receiver.
        with(binding) {
            // Only the title text changes here; the same flag later lets validateForm accept empty
            // or unchecked passwords.
            if (viewModel.isRemembered) title.text = "Detalhes do usuário"

            // Each watcher gets the activity and an integer code, and RegisterTextWatcher2 also
            // gets the binding. The same number appears under both watcher classes (3 is used for
            // login and for confirm-email), so a code only means something together with its
            // class.
            edtLoginRede.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 3))
            edtEmail.addTextChangedListener(RegisterTextWatcher2(this, this@RegisterActivity, 2))
            edtConfirmEmail.addTextChangedListener(RegisterTextWatcher2(this, this@RegisterActivity, 3))

            edtPsw.addTextChangedListener(
                RegisterTextWatcher2(
                    this,
                    this@RegisterActivity,
                    4
                )
            )
            edtConfirmPsw.addTextChangedListener(
                RegisterTextWatcher2(
                    this,
                    this@RegisterActivity,
                    5
                )
            )

            edtFirstName.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 4))
            edtLastName.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 5))
            ddbPerfil.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 6))
            ddbSeg.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 7))
            ddbReg.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 0))
            ddbUf.addTextChangedListener(
                RegisterTextWatcher2(
                    this,
                    this@RegisterActivity,
                    0
                )
            )
            // Unlike the other RegisterTextWatcher2 uses, this one takes the activity first, the
            // binding second and no integer code.
            edtCity.addTextChangedListener(
                RegisterTextWatcher2(
                    this@RegisterActivity,
                    this
                )
            )
            // edtTel also gets an ItemTextWatcher below; TextView calls its watchers in the order
            // they were added, so this one runs first.
            edtTel.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 1))
            ddbEmp.addTextChangedListener(RegisterTextWatcher(this@RegisterActivity, 2))

            // Routes through onBackPressedDispatcher, so any registered back callbacks run before
            // the default finish.
            icBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            edtTel.addTextChangedListener(
                ItemTextWatcher(
                    edtTel,
                    2,
                    InputType.PHONE
                )
            )
            // ClickDispatcher is the aliased RegisterSubmitListener, built with code 26 and the
            // binding.
            btnSend.setOnClickListener(ClickDispatcher(this@RegisterActivity, 26, this))

            // Dropdown UF
            val ufListType = object : TypeToken<List<UFModel>>() {}.type
            // The raw uf_list JSON is parsed into UFModel entries and only their sigla values are
            // shown. A null parse result leaves the dropdown empty, and a null sigla shows as an
            // empty item. Picking an entry runs ActivityActionLambda(2, binding).
            setupDropdown(
                ddbUf,
                (Gson().fromJson<List<UFModel>>(
                    RawResources.readRaw(this@RegisterActivity, R.raw.uf_list),
                    ufListType
                ) ?: emptyList())
                    .map { it.sigla ?: "" },
                ActivityActionLambda(2, this)
            )

            // Observe ViewModel
            viewModel.loading.observe(
                this@RegisterActivity,
                CallbackObserver(0, RegisterStateObserver(this@RegisterActivity, 0))
            )

            // Each LiveData gets a CallbackObserver wrapping a RegisterStateObserver, and they
            // differ only in the second code: loading is 0, then 1 through 5 in the order written.
            // Each code must therefore stay tied to its LiveData. With the activity as owner,
            // updates are delivered only while it is started, and the observers are removed on
            // destroy.
            viewModel.userUpdateResult.observe(
                this@RegisterActivity,
                CallbackObserver(0, RegisterStateObserver(this@RegisterActivity, 1))
            )

            viewModel.profileSaved.observe(
                this@RegisterActivity,
                CallbackObserver(0, RegisterStateObserver(this@RegisterActivity, 2))
            )

            viewModel.passwordChanged.observe(
                this@RegisterActivity,
                CallbackObserver(0, RegisterStateObserver(this@RegisterActivity, 3))
            )

            viewModel.errorMessage.observe(
                this@RegisterActivity,
                CallbackObserver(0, RegisterStateObserver(this@RegisterActivity, 4))
            )

            viewModel.keycloakParams.observe(
                this@RegisterActivity,
                CallbackObserver(0, RegisterStateObserver(this@RegisterActivity, 5))
            )

            // Both requests start only after every observer above is attached; loadUserAttributes
            // is passed null.
            viewModel.checkSession()
            viewModel.loadUserAttributes(null)
        }
    }

    /**
     * Fills a dropdown with the given strings and calls validateCallback on each item pick,
     * ignoring its return value. This listener fires only on selection, not on typing.
     */
    fun setupDropdown(
        dropdown: MaterialAutoCompleteTextView,
        items: List<String>,
        validateCallback: () -> Any?
    ) {
        dropdown.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white))
        )
        // setSimpleItems installs the array as the dropdown's items; an empty list leaves nothing
        // to pick.
        dropdown.setSimpleItems(items.toTypedArray())
        dropdown.setDropDownBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white))
        )
        dropdown.setOnItemClickListener { _, _, _, _ -> validateCallback() }
    }

    companion object {
        /**
         * Launches with a bare Intent, so no extras reach the screen; isRemembered is read from
         * the ViewModel instead.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RegisterActivity::class.java))
        }

        @JvmStatic
        fun validateForm(activity: RegisterActivity) {
            val binding = activity.binding
            val enableButton = binding.edtLoginRede.text.isNotEmpty() &&
                    binding.edtEmail.text.isNotEmpty() &&
                    binding.edtConfirmEmail.text.isNotEmpty() &&
                    binding.edtFirstName.text.isNotEmpty() &&
                    binding.edtLastName.text.isNotEmpty() &&
                    binding.ddbPerfil.text.isNotEmpty() &&
                    binding.ddbSeg.text.isNotEmpty() &&
                    binding.ddbReg.text.isNotEmpty() &&
                    binding.ddbUf.text.isNotEmpty() &&
                    binding.edtCity.text.isNotEmpty() &&
                    binding.edtTel.text.isNotEmpty() &&
                    binding.ddbEmp.text.isNotEmpty() &&
                    (binding.edtPsw.text.isNotEmpty() || activity.viewModel.isRemembered) &&
                    (binding.edtConfirmPsw.text.isNotEmpty() || activity.viewModel.isRemembered) &&
                    binding.edtConfirmEmail.text.toString() == binding.edtEmail.text.toString() &&
                    binding.edtEmail.text.let {
                        // isNullOrEmpty repeats the emptiness check above. matches() requires
                        // EMAIL_ADDRESS to cover the whole text, so a trailing space makes it
                        // fail.
                        !it.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches()
                    } &&
                    (binding.edtPsw.text.toString() == binding.edtConfirmPsw.text.toString() &&
                            TextUtils2.isValidPassword(binding.edtPsw.text.toString()) ||
                            activity.viewModel.isRemembered)

            // Written on every call, so the button turns off again as soon as any condition stops
            // holding.
            binding.btnSend.isEnabled = enableButton
        }
    }
}

// The form's views under the names validateForm reads; FormBinding holds them by position.
private val FormBinding.edtLoginRede get() = sixthInput
/**
 * The email checks in validateForm read thirdInput; if FormBinding's positions change, these
 * getters must follow.
 */
private val FormBinding.edtEmail get() = thirdInput
private val FormBinding.edtConfirmEmail get() = firstInput
private val FormBinding.edtFirstName get() = fourthInput
private val FormBinding.edtLastName get() = fifthInput
/**
 * The password and its confirmation come from seventhInput and secondInput; swapping either
 * mapping would compare the wrong fields.
 */
private val FormBinding.edtPsw get() = seventhInput
private val FormBinding.edtConfirmPsw get() = secondInput
private val FormBinding.edtTel get() = eighthInput
/**
 * The city field is the only AutoCompleteTextView among the inputs and maps to autoCompleteField.
 */
private val FormBinding.edtCity get() = autoCompleteField
/**
 * The five dropdowns map in order to dropdownOne through dropdownFive, and validateForm requires
 * each to be non-empty.
 */
private val FormBinding.ddbEmp get() = dropdownOne
private val FormBinding.ddbPerfil get() = dropdownTwo
private val FormBinding.ddbReg get() = dropdownThree
private val FormBinding.ddbSeg get() = dropdownFour
private val FormBinding.ddbUf get() = dropdownFive
/**
 * The button whose isEnabled validateForm sets.
 */
private val FormBinding.btnSend get() = actionButton
