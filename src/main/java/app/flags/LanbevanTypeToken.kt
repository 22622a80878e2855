package app.flags

import com.google.gson.reflect.TypeToken

/** Gson type of the Remote Config LANBEVAN_TYPE_PATTERN list (activity types without Lanbevan). */
class LanbevanTypeToken : TypeToken<List<String>>()
