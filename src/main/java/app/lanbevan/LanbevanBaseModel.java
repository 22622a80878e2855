package app.lanbevan;

import br.com.fenvedor.magictool.data.entity.response.FenixValue;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * The type of the "resources" list of a manoeuvre order, for Gson.
 */
public final class LanbevanBaseModel extends TypeToken<List<FenixValue>> {
}
