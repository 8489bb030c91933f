// Stand-in for the app's backend (no real server can be had): /threeOrder/* — orders for a
// training package's price (SKU) and their payment; a paid order adds the days to the user's
// purchase of the package (table userMeals), which unlocks its contents.
package server;

import java.util.Map;

public final class ThreeOrderModule implements Module {
    private static final long DAY = 24L * 3600 * 1000;

    @Override
    public String name() {
        return "threeOrder";
    }

    @Override
    public void register(Routes routes) {
        // goodsId (a mealSkus id), payType ("1" Alipay, "2" WeChat) -> orderNum and the order text for the pay service.
        routes.signed("addThreeOrder.do", req -> {
            Map<String, Object> sku = req.store().get("mealSkus", req.need("goodsId", "请选择时长"));
            if (sku == null) {
                throw new Fail("该套餐规格不存在");
            }
            String payType = req.need("payType", "请选择支付方式");
            String orderNum = "T" + System.currentTimeMillis() + req.store().newId();
            req.store().add("threeOrders", Store.map("orderNum", orderNum, "userId", req.userId(), "skuId", sku.get("id"),
                    "mealId", sku.get("mealId"), "price", sku.get("price"), "payType", payType, "state", "0"));
            return Store.map("orderNum", orderNum, "orderInfo", "out_trade_no=\"" + orderNum + "\"&total_fee=\"" + sku.get("price") + "\"");
        });

        // orderNum -> {}; the user's unpaid order is marked paid and its days are added to the package.
        routes.signed("successPay.do", req -> {
            Map<String, Object> order = req.store().first("threeOrders", "orderNum", req.need("orderNum", "缺少订单号"));
            if (order == null || !req.userId().equals(Store.text(order.get("userId")))) {
                throw new Fail("订单不存在");
            }
            if ("1".equals(order.get("state"))) {
                throw new Fail("该订单已支付");
            }
            req.store().update("threeOrders", Store.text(order.get("id")), Store.map("state", "1"));
            String mealId = Store.text(order.get("mealId"));
            long days = Long.parseLong(Store.text(req.store().get("mealSkus", Store.text(order.get("skuId"))).get("time")));
            long from = Math.max(System.currentTimeMillis(), MealModule.until(req, mealId));
            req.store().add("userMeals", Store.map("userId", req.userId(), "mealId", mealId, "until", from + days * DAY));
            return null;
        });
    }
}
