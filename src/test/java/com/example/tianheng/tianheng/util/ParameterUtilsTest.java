package com.example.tianheng.tianheng.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The texts the order lists and details show (ParameterUtils). */
@RunWith(RobolectricTestRunner.class)
public class ParameterUtilsTest {
    private final ParameterUtils p = ParameterUtils.getInstance();

    @Test
    public void placesVehiclesWeightAndVolume() {
        assertEquals("杭州市 西湖区", p.getLocationCity("浙江省", "杭州市", "西湖区", "文三路"));
        assertEquals("北京市", p.getLocationCity("北京市", "null", "", "长安街"));
        assertEquals("文三路", p.getLocationCity(null, null, null, "文三路"));
        assertEquals("1.8米/17.5米", p.getVechiledInfo("1, 17,99"));
        assertEquals("厢式/面包车", p.getVechiledTypeInfo("3,12"));
        assertEquals("10-20.5吨", p.getWeight(10.0, 20.5));
        assertEquals("2.5吨", p.getWeight(2.5, 2.5));
        assertEquals("8吨", p.getWeight(null, 8.0));
        assertEquals("", p.getWeight(0.0, null));
        assertEquals("3方", p.getVolume(3.0, null));
    }

    @Test
    public void namesRatesAndLastAuth() {
        assertEquals("张师傅", p.getUserName("张三", "小张"));
        assertEquals("小张", p.getUserName("null", "小张"));
        assertEquals("李先生", p.getConsignorUserName(" 李四", null));
        assertEquals("未知用户", p.getConsignorUserName("", "null"));
        assertEquals("98.5%", p.getComment("98.50"));
        assertEquals("0%", p.getComment(null));
        assertTrue(p.isLastAuth("front", "back", "face", "license", "permit"));
        assertFalse(p.isLastAuth("front", "back", "null", "license", "permit"));
    }
}
