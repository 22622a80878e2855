/*
 * Lets Gson deserialize a list of UFModel elements.
 */
package app.auth

import com.google.gson.reflect.TypeToken

import br.com.fenvedor.magictool.data.entity.response.UFModel

import java.util.ArrayList

class UfListType : TypeToken<ArrayList<UFModel>>()
