/*
 * Lets Gson deserialize a list of CertStepsResponse elements.
 */
package app.auth

import com.google.gson.reflect.TypeToken

import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse

import java.util.ArrayList

class CertStepsListType : TypeToken<ArrayList<CertStepsResponse>>()
