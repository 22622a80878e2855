package app.auth2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding.FormBinding
import br.com.fenvedor.magictool.data.entity.response.UserAttributesModel
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity
import kotlinx.coroutines.launch

/**
 * The register form's send button: the typed user, with each attribute as a one-item list, goes
 * to AuthViewModel.saveProfileTask. The button is enabled only while validateForm finds the form
 * complete.
 */
class RegisterSubmitListener(
    private val activity: RegisterActivity,
    val kind: Int,
    private val binding: FormBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        val attributes = UserAttributesModel(
            locale = null,
            perfil = listOf(binding.dropdownTwo.text.toString()),
            regional = listOf(binding.dropdownThree.text.toString()),
            uf = listOf(binding.dropdownFive.text.toString()),
            cidade = listOf(binding.autoCompleteField.text.toString()),
            phoneNumber = listOf(binding.eighthInput.text.toString()),
            empresa = listOf(binding.dropdownOne.text.toString()),
            segmento = listOf(binding.dropdownFour.text.toString())
        )
        val user = UserInfoModel(
            firstName = binding.fourthInput.text.toString(),
            lastName = binding.fifthInput.text.toString(),
            username = binding.sixthInput.text.toString(),
            password = binding.seventhInput.text.toString(),
            email = binding.thirdInput.text.toString(),
            id = null,
            attributes = attributes
        )
        viewModel.viewModelScope.launch { viewModel.saveProfileTask(user) }
    }
}
