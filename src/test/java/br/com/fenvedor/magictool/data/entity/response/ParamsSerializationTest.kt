package br.com.fenvedor.magictool.data.entity.response

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Test

/** The settings the backend sends can be written out whole, as extras and saved state are. */
class ParamsSerializationTest {
    private fun write(value: Any) = ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(value) }

    @Test
    fun devicesWithHostnamePatternsSerialize() {
        val router = B2BDeviceType(emptyList())
        write(B2BDevices(router, router, null, null, B2BPatterns(1)))
    }

    @Test
    fun heatMapBandsSerialize() {
        val heatMap = ParamsB2CHeatMap(
            ParamsB2CGreen(-67, "Sinal bom"), ParamsB2CYellow(-75, -68, "Sinal regular"), ParamsB2CRed(-76, "Sinal fraco")
        )
        write(ParamsB2CThreshold(heatMap, 1))
    }
}
