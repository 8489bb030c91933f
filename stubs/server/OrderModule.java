// Stand-in for the app's backend (no real server can be had): /order/* — the membership packages
// (会员充值, seed/OrderModule.json) and their orders. The order data travels DES-encrypted and
// Base64-encoded with the key of the system property huawuyuan.transferKey (default as the app's).
// An order's state only changes when the payment service reports it paid; there is none here.
package server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class OrderModule implements Module {
    @Override
    public String name() {
        return "order";
    }

    @Override
    public void register(Routes routes) {
        // -> the membership packages: dataId, title, price, content, onPic.
        routes.signed("list.do", req -> req.store().list("memberPackages"));

        // data = DES({payType, goodsId}) -> orderInfo = DES({orderNum, goodsId, price}).
        routes.signed("add.do", req -> {
            Map<String, Object> data;
            try {
                data = Store.GSON.fromJson(new String(des(Cipher.DECRYPT_MODE,
                        Base64.getMimeDecoder().decode(req.need("data", "缺少订单数据"))), StandardCharsets.UTF_8), Map.class);
            } catch (RuntimeException | GeneralSecurityException e) {
                throw new Fail("订单数据有误");
            }
            Map<String, Object> goods = req.store().first("memberPackages", "dataId", data == null ? null : data.get("goodsId"));
            if (goods == null) {
                throw new Fail("请选择会员套餐");
            }
            String orderNum = "M" + System.currentTimeMillis() + req.store().newId();
            req.store().add("orders", Store.map("orderNum", orderNum, "userId", req.userId(), "goodsId", goods.get("dataId"),
                    "price", goods.get("price"), "payType", Store.text(data.get("payType")), "state", "0"));
            String info = Store.GSON.toJson(Store.map("orderNum", orderNum, "goodsId", goods.get("dataId"), "price", goods.get("price")));
            try {
                return Store.map("orderInfo", Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, info.getBytes(StandardCharsets.UTF_8))));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });

        // orderNum -> the user's order and its state ("0" unpaid, "1" paid).
        routes.signed("getOrderState.do", req -> {
            Map<String, Object> order = req.store().first("orders", "orderNum", req.need("orderNum", "缺少订单号"));
            if (order == null || !req.userId().equals(Store.text(order.get("userId")))) {
                throw new Fail("订单不存在");
            }
            return Store.map("orderNum", order.get("orderNum"), "state", order.get("state"));
        });
    }

    /** DES (ECB, PKCS5 padding) keyed by the first 8 bytes of the transfer key, as the app does it. */
    private static byte[] des(int mode, byte[] data) throws GeneralSecurityException {
        String key = System.getProperty("huawuyuan.transferKey", "devkey01");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher.doFinal(data);
    }
}
