// Stand-in for the app's backend, written for this project: orders, services, evaluations, red packets, referrals.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import wellalia.Common;
import wellalia.Introducenew;
import wellalia.Order;
import wellalia.Recomendrecord;
import wellalia.Red;
import wellalia.UserCenterinfo;
import wellalia.UserEvaluate;
import wellalia.UserOrder;

/**
 * Placing orders (paid in the shop: the hospital side is Store.payOrder / serveOrder /
 * refundOrder / planTreatment), the lists of orders and services, writing and listing
 * evaluations, red packets, and recommending new customers.
 */
final class OrderRoutes {

    /** An unpaid order stays valid this long. */
    static final long PAY_WITHIN_MILLIS = 3L * 24 * 60 * 60 * 1000;

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/aist/app/ordernow", Order.OrderNowResponse.getDefaultInstance(), OrderRoutes::orderNow);
        s.route("/aist/app/ordercommit", Order.OrderCommitResponse.getDefaultInstance(), OrderRoutes::orderCommit);
        s.route("/aist/app/userorderrecords", UserOrder.UserOrderRecordsResponse.getDefaultInstance(), OrderRoutes::orderRecords);
        s.route("/aist/app/userorderdetail", UserOrder.UserOrderDetailResponse.getDefaultInstance(), OrderRoutes::orderDetail);
        s.route("/aist/app/userrefund", UserCenterinfo.UserRefundResponse.getDefaultInstance(), OrderRoutes::refunds);
        s.route("/aist/app/userordertoconsume", UserOrder.UserOrderToConsumeResponse.getDefaultInstance(), OrderRoutes::toConsume);
        s.route("/aist/app/userordertoserved", UserOrder.UserOrderToServedResponse.getDefaultInstance(), OrderRoutes::toServe);
        s.route("/aist/app/userorderserved", UserOrder.UserOrderServedResponse.getDefaultInstance(), OrderRoutes::served);
        s.route("/aist/app/usernotevaluated", UserEvaluate.UserNotEvaluatedResponse.getDefaultInstance(), OrderRoutes::notEvaluated);
        s.route("/aist/app/userevaluated", UserEvaluate.UserEvaluatedResponse.getDefaultInstance(), OrderRoutes::evaluated);
        s.route("/aist/app/userevaluateinfo", UserEvaluate.UserEvaluateInfoResponse.getDefaultInstance(), OrderRoutes::evaluateInfo);
        s.route("/aist/app/userevaluatecommit", UserEvaluate.UserEvaluateCommitResponse.getDefaultInstance(), OrderRoutes::evaluateCommit);
        s.route("/aist/app/reddetail", Red.RedDetailListResponse.getDefaultInstance(), OrderRoutes::redDetail);
        s.route("/aist/app/redreceive", Red.RedReceiveResponse.getDefaultInstance(), OrderRoutes::redReceive);
        s.route("/aist/app/redrecords", Red.RedRecordsResponse.getDefaultInstance(), OrderRoutes::redRecords);
        s.route("/aist/app/reditems", Red.RedItemsResponse.getDefaultInstance(), OrderRoutes::redItems);
        s.route("/aist/app/introduceconf", Introducenew.IntroduceConfResponse.getDefaultInstance(), OrderRoutes::introduceConf);
        s.route("/aist/app/addofferedcus", Introducenew.AddOfferedCusResponse.getDefaultInstance(), OrderRoutes::addOffered);
        s.route("/aist/app/recomendlist", Recomendrecord.RecomendListResponse.getDefaultInstance(), OrderRoutes::recommendList);
        s.route("/aist/app/rewardlist", Recomendrecord.RewardListResponse.getDefaultInstance(), OrderRoutes::rewardList);
    }

    // ---------------------------------------------------------------- placing an order

    private static Data.ItemRec itemForSku(Store store, int skuId) {
        Data.ItemRec item = store.itemOfSku(skuId);
        if (item == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "规格不存在");
        }
        if (item.unavailableCode != 0) {
            throw new ApiException(item.unavailableCode, item.unavailableMsg);
        }
        return item;
    }

    /** The user's unused red packets that apply to the item. */
    private static List<Data.UserRed> usableReds(Store store, Data.User user, Data.ItemRec item) {
        List<Data.Red> applicable = Views.redsForItem(store, item);
        List<Data.UserRed> list = new ArrayList<>();
        for (Data.UserRed held : store.data.userReds) {
            if (held.accountId.equals(user.accountId) && held.status == 1 && applicable.contains(store.red(held.redId))) {
                list.add(held);
            }
        }
        return list;
    }

    /** What the confirm page shows: the SKU with its price, the gifts, and the red packets the user may use. */
    private static Order.OrderNowResponse orderNow(Call call) throws Exception {
        Data.User user = call.user();
        Order.OrderNowRequest request = Order.OrderNowRequest.parseFrom(call.body());
        Store store = call.store();
        Data.ItemRec item = itemForSku(store, request.getSkuId());
        Data.Sku sku = Store.sku(item, request.getSkuId());
        Data.Hospital h = store.hospital(item.hospitalId);
        List<String> icons = Lists.split(item.icon);
        Order.OrderNow.Builder now = Order.OrderNow.newBuilder()
                .setItemInfo(Order.OrderNowItem.newBuilder()
                        .setHospitalId(item.hospitalId)
                        .setHospitalName(h == null ? "" : h.name)
                        .setHospitalAddress(h == null ? "" : h.addr)
                        .setItemName(item.name)
                        .setItemPhoto(sku.picture.isEmpty() && !icons.isEmpty() ? icons.get(0) : sku.picture)
                        .setSkuName(sku.name)
                        .setSkuPrice((int) sku.price)
                        .setSkuQuantity(Math.max(1, request.getSkuQuantity())));
        for (Data.Grant grant : item.grants) {
            now.addGrants(CatalogRoutes.grantInfo(grant));
        }
        for (Data.UserRed held : usableReds(store, user, item)) {
            Data.Red red = store.red(held.redId);
            now.addVaildReds(Order.OrderVaildReds.newBuilder()
                    .setRedCode(held.code)
                    .setRedInfo(Order.OrderRedInfo.newBuilder()
                            .setRedName(red.name)
                            .setRedAmount((int) red.amount)
                            .setLeastConsume(red.leastConsume)
                            .setInstruction(red.instruction)
                            .setVaildDate(red.validDate)
                            .setVaildHospitals(red.validHospitals)
                            .setVaildItems(red.validItems)));
        }
        return Order.OrderNowResponse.newBuilder().setBase(BackendServer.ok()).setData(now).build();
    }

    /**
     * Places the order after checking the amounts against the store: skuPrice, orderAmount =
     * price x quantity, the red packet (held, unused, applicable, least consume) and payPrice.
     * The order waits for payment in the shop (status 1); the red packet is used.
     */
    private static Order.OrderCommitResponse orderCommit(Call call) throws Exception {
        Data.User user = call.user();
        Order.OrderCommitRequest request = Order.OrderCommitRequest.parseFrom(call.body());
        Store store = call.store();
        Data.ItemRec item = itemForSku(store, request.getSkuId());
        Data.Sku sku = Store.sku(item, request.getSkuId());
        int quantity = request.getSkuQuantity();
        if (quantity < 1) {
            throw new ApiException(ApiException.BAD_REQUEST, "数量错误");
        }
        if (request.getHospitalId() != 0 && request.getHospitalId() != item.hospitalId) {
            throw new ApiException(ApiException.BAD_REQUEST, "医院与项目不符");
        }
        long amount = sku.price * quantity;
        if (request.getSkuPrice() != sku.price || request.getOrderAmount() != amount) {
            throw new ApiException(ApiException.BAD_REQUEST, "金额有问题");
        }
        Data.UserRed held = null;
        long discount = 0;
        if (!request.getRedCode().isEmpty()) {
            for (Data.UserRed candidate : usableReds(store, user, item)) {
                if (candidate.code.equals(request.getRedCode())) {
                    held = candidate;
                }
            }
            if (held == null) {
                throw new ApiException(ApiException.NOT_ALLOWED, "红包不可用");
            }
            Data.Red red = store.red(held.redId);
            if (amount < red.leastConsume) {
                throw new ApiException(ApiException.NOT_ALLOWED, "未达到红包使用金额");
            }
            discount = Math.min(red.amount, amount);
            if (request.getRedAmount() != red.amount) {
                throw new ApiException(ApiException.BAD_REQUEST, "金额有问题");
            }
        }
        if (request.getPayPrice() != amount - discount) {
            throw new ApiException(ApiException.BAD_REQUEST, "金额有问题");
        }
        Store.OrderRec order = new Store.OrderRec();
        long created = System.currentTimeMillis();
        order.orderId = Store.format(created, "yyyyMMddHHmmss") + String.format("%04d", store.newId() % 10000);
        order.accountId = user.accountId;
        order.hospitalId = item.hospitalId;
        order.createTime = Store.format(created, "yyyy-MM-dd HH:mm:ss");
        order.latestPayTime = Store.format(created + PAY_WITHIN_MILLIS, "yyyy-MM-dd HH:mm:ss");
        order.totalAmount = amount;
        order.discount = discount;
        order.amount = amount - discount;
        order.redCode = request.getRedCode();
        order.notes = request.getUserNotes();
        Store.OrderLine line = new Store.OrderLine();
        line.itemId = item.id;
        line.itemName = item.name;
        line.itemType = 1;
        line.skuId = sku.id;
        line.skuName = sku.name;
        line.skuPicture = sku.picture.isEmpty() ? firstIcon(item) : sku.picture;
        line.skuPrice = sku.price;
        line.quantity = quantity;
        order.lines.add(line);
        for (Order.OrderCommitGrant wanted : request.getGrantsList()) {
            for (Data.Grant grant : item.grants) {
                if (grant.skuId == wanted.getSkuId()) {
                    Store.OrderLine gift = new Store.OrderLine();
                    gift.itemId = item.id;
                    gift.itemName = grant.produceName;
                    gift.itemType = 2;
                    gift.skuId = grant.skuId;
                    gift.skuName = grant.skuName;
                    gift.skuPrice = 0;
                    gift.quantity = Math.min(wanted.getQuantity(), grant.quantity * quantity);
                    order.lines.add(gift);
                }
            }
        }
        if (held != null) {
            held.status = 2;
        }
        store.orders.add(order);
        return Order.OrderCommitResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(Order.OrderCommitResult.newBuilder().setOrderId(order.orderId))
                .build();
    }

    static String firstIcon(Data.ItemRec item) {
        List<String> icons = Lists.split(item.icon);
        return icons.isEmpty() ? "" : icons.get(0);
    }

    // ---------------------------------------------------------------- order lists

    /** The user's orders, newest first; unpaid orders past their pay-by time become invalid (3). */
    static List<Store.OrderRec> ordersOf(Store store, Data.User user) {
        long now = System.currentTimeMillis();
        String nowText = Store.format(now, "yyyy-MM-dd HH:mm:ss");
        List<Store.OrderRec> list = new ArrayList<>();
        for (Store.OrderRec order : store.orders) {
            if (!order.accountId.equals(user.accountId)) {
                continue;
            }
            if (order.status == 1 && order.latestPayTime.compareTo(nowText) < 0) {
                order.status = 3;
                returnRed(store, order);
            }
            list.add(0, order);
        }
        return list;
    }

    /** An order that will not be paid gives its red packet back. */
    static void returnRed(Store store, Store.OrderRec order) {
        for (Data.UserRed held : store.data.userReds) {
            if (held.code.equals(order.redCode) && held.status == 2) {
                held.status = 1;
            }
        }
    }

    private static List<Common.UserOrderItemInfo> lineInfos(List<Store.OrderLine> lines) {
        List<Common.UserOrderItemInfo> list = new ArrayList<>();
        for (Store.OrderLine line : lines) {
            list.add(Common.UserOrderItemInfo.newBuilder()
                    .setItemId(line.itemId)
                    .setItemName(line.itemName)
                    .setItemType(line.itemType)
                    .setSkuFlag(line.itemType == 1 ? 1 : 2)
                    .setSkuName(line.skuName)
                    .setSkuPicture(line.skuPicture)
                    .setSkuPrice(line.skuPrice)
                    .setSkuQuantity(line.quantity)
                    .build());
        }
        return list;
    }

    /** orderStatus 0: all; 1 waiting for payment; 2 paid; 3 no longer valid. */
    private static UserOrder.UserOrderRecordsResponse orderRecords(Call call) throws Exception {
        Data.User user = call.user();
        UserOrder.UserOrderRecordsRequest request = UserOrder.UserOrderRecordsRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.OrderRec> list = new ArrayList<>();
        for (Store.OrderRec order : ordersOf(store, user)) {
            if (request.getOrderStatus() == 0 || order.status == request.getOrderStatus()) {
                list.add(order);
            }
        }
        UserOrder.UserOrderRecordsResponse.Builder b = UserOrder.UserOrderRecordsResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.OrderRec order : Lists.page(list, request.getPage())) {
            Data.Hospital h = store.hospital(order.hospitalId);
            b.addData(UserOrder.UserOrderInfo.newBuilder()
                    .setOrderId(order.orderId)
                    .setOrderStatus(order.status)
                    .setCreateTime(order.createTime)
                    .setLatestPaytime(order.latestPayTime)
                    .setHospitalId(order.hospitalId)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo)
                    .setHospitalAddr(h == null ? "" : h.addr)
                    .setHospitalCoordinate(h == null ? "" : h.coordinate)
                    .setOrderAmount(order.amount)
                    .setOrderDiscounts(order.discount)
                    .setPaidAmount(order.paid)
                    .setUnpaidAmount(order.status == 1 ? order.amount - order.paid : 0)
                    .setShowMonney(1)
                    .addAllItems(lineInfos(order.lines)));
        }
        return b.build();
    }

    private static Store.OrderRec ownOrder(Store store, Data.User user, String orderId) {
        for (Store.OrderRec order : ordersOf(store, user)) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "订单不存在");
    }

    private static UserOrder.UserOrderDetailResponse orderDetail(Call call) throws Exception {
        Data.User user = call.user();
        UserOrder.UserOrderDetailRequest request = UserOrder.UserOrderDetailRequest.parseFrom(call.body());
        Store store = call.store();
        Store.OrderRec order = ownOrder(store, user, request.getOrderId());
        Data.Hospital h = store.hospital(order.hospitalId);
        return UserOrder.UserOrderDetailResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(UserOrder.UserOrderDetail.newBuilder()
                        .setOrderId(order.orderId)
                        .setOrderStatus(order.status)
                        .setCreateTime(order.createTime)
                        .setLatestPaytime(order.latestPayTime)
                        .setPayTime(order.payTime)
                        .setHospitalName(h == null ? "" : h.name)
                        .setHospitalAddr(h == null ? "" : h.addr)
                        .setHospitalCoordinate(h == null ? "" : h.coordinate)
                        .setHospitalTel(h == null ? "" : h.tel)
                        .setOrderTotalAmount(order.totalAmount)
                        .setOrderDiscounts(order.discount)
                        .setOrderAmount(order.amount)
                        .setPaidAmount(order.paid)
                        .setUnpaidAmount(order.status == 1 ? order.amount - order.paid : 0)
                        .setShowMonney(1)
                        .addAllItems(lineInfos(order.lines)))
                .build();
    }

    /** Orders with a refund (made on the hospital side, Store.refundOrder), newest first. */
    private static UserCenterinfo.UserRefundResponse refunds(Call call) throws Exception {
        Data.User user = call.user();
        UserCenterinfo.UserRefundRequest request = UserCenterinfo.UserRefundRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.OrderRec> list = new ArrayList<>();
        for (Store.OrderRec order : ordersOf(store, user)) {
            if (order.refundQuantity > 0) {
                list.add(order);
            }
        }
        UserCenterinfo.UserRefundResponse.Builder b = UserCenterinfo.UserRefundResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.OrderRec order : Lists.page(list, request.hasPage() ? request.getPage() : null)) {
            Data.Hospital h = store.hospital(order.hospitalId);
            Store.OrderLine line = order.lines.get(0);
            b.addData(UserCenterinfo.UserRefund.newBuilder()
                    .setHospitalId(order.hospitalId)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo)
                    .setRefundTime(order.refundTime)
                    .setRefundAmount(line.skuPrice * order.refundQuantity)
                    .addItems(UserCenterinfo.UserRefundItemInfo.newBuilder()
                            .setItemName(line.itemName)
                            .setSkuName(line.skuName)
                            .setSkuPicture(line.skuPicture)
                            .setApplicationQuantity(order.refundQuantity)));
        }
        return b.build();
    }

    /** Paid orders with units still to use, newest first. */
    private static UserOrder.UserOrderToConsumeResponse toConsume(Call call) throws Exception {
        Data.User user = call.user();
        UserOrder.UserOrderToConsumeRequest request = UserOrder.UserOrderToConsumeRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.OrderRec> list = new ArrayList<>();
        for (Store.OrderRec order : ordersOf(store, user)) {
            int remaining = 0;
            for (Store.OrderLine line : order.lines) {
                remaining += line.remaining;
            }
            if (order.status == 2 && remaining > 0) {
                list.add(order);
            }
        }
        UserOrder.UserOrderToConsumeResponse.Builder b = UserOrder.UserOrderToConsumeResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.OrderRec order : Lists.page(list, request.getPage())) {
            Data.Hospital h = store.hospital(order.hospitalId);
            UserOrder.UserOrderToConsume.Builder entry = UserOrder.UserOrderToConsume.newBuilder()
                    .setCreateTime(order.createTime)
                    .setHospitalId(order.hospitalId)
                    .setHospitalName(h == null ? "" : h.name);
            for (Store.OrderLine line : order.lines) {
                if (line.remaining > 0) {
                    entry.addItems(UserOrder.UserOrderToConsumeItem.newBuilder()
                            .setItemName(line.itemName)
                            .setSkuName(line.skuName)
                            .setItemPicture(line.skuPicture)
                            .setRemainAmount(line.remaining)
                            .setDeductionUnit("次"));
                }
            }
            b.addData(entry);
        }
        return b.build();
    }

    /** Treatments the hospital has planned (Store.planTreatment) and not yet done, soonest first. */
    private static UserOrder.UserOrderToServedResponse toServe(Call call) throws Exception {
        Data.User user = call.user();
        UserOrder.UserOrderToServedRequest request = UserOrder.UserOrderToServedRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.Appointment> list = new ArrayList<>();
        for (Store.Appointment a : store.appointments) {
            if (a.accountId.equals(user.accountId) && a.type == 3 && a.step == 1) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing(a -> a.date + " " + a.startTime));
        UserOrder.UserOrderToServedResponse.Builder b = UserOrder.UserOrderToServedResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.Appointment a : Lists.page(list, request.getPage())) {
            Data.Hospital h = store.hospital(a.hospitalId);
            Data.Doctor d = store.doctor(a.doctorId);
            b.addData(UserOrder.UserOrderToServed.newBuilder()
                    .setHospitalId(a.hospitalId)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo)
                    .setPlanTime(a.date + " " + a.startTime)
                    .addItems(UserOrder.UserOrderToServedItemInfo.newBuilder()
                            .setItemName(a.item)
                            .setDoctorName(d == null ? "" : d.name)
                            .setNote(a.note)));
        }
        return b.build();
    }

    private static List<Store.Deduction> deductionsOf(Store store, Data.User user) {
        List<Store.Deduction> list = new ArrayList<>();
        for (Store.Deduction d : store.deductions) {
            if (d.accountId.equals(user.accountId)) {
                list.add(0, d);
            }
        }
        return list;
    }

    /** Services done at the hospital, newest first, with what is still to evaluate (flag 2). */
    private static UserOrder.UserOrderServedResponse served(Call call) throws Exception {
        Data.User user = call.user();
        UserOrder.UserOrderServedRequest request = UserOrder.UserOrderServedRequest.parseFrom(call.body());
        Store store = call.store();
        UserOrder.UserOrderServedResponse.Builder b = UserOrder.UserOrderServedResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.Deduction d : Lists.page(deductionsOf(store, user), request.getPage())) {
            Data.Hospital h = store.hospital(d.hospitalId);
            UserOrder.UserOrderServed.Builder entry = UserOrder.UserOrderServed.newBuilder()
                    .setDeductionId(d.deductionId)
                    .setEvaluateFlag1(d.flag1)
                    .setEvaluateFlag2(d.flag2)
                    .setHospitalId(d.hospitalId)
                    .setHospitalName(h == null ? "" : h.name)
                    .setServedTime(d.servedTime);
            for (Store.OrderLine line : d.lines) {
                entry.addItems(UserOrder.UserOrderServedItemInfo.newBuilder()
                        .setItemName(line.itemName)
                        .setSkuName(line.skuName)
                        .setItemPicture(line.skuPicture)
                        .setDeductionAmount(line.quantity)
                        .setDeductionUnit("次"));
            }
            b.addData(entry);
        }
        return b.build();
    }

    // ---------------------------------------------------------------- evaluations

    private static Common.EvaluatedItemInfo evaluatedItem(Store.OrderLine line) {
        return Common.EvaluatedItemInfo.newBuilder()
                .setItemId(line.itemId)
                .setItemName(line.itemName)
                .setItemPicture(line.skuPicture)
                .setSkuId(line.skuId)
                .setSkuName(line.skuName)
                .build();
    }

    /** The items of the service (gifts excluded). */
    private static List<Store.OrderLine> evaluableLines(Store.Deduction d) {
        List<Store.OrderLine> list = new ArrayList<>();
        for (Store.OrderLine line : d.lines) {
            if (line.itemType == 1) {
                list.add(line);
            }
        }
        return list;
    }

    /** Services with an evaluation still to write, newest first. */
    private static UserEvaluate.UserNotEvaluatedResponse notEvaluated(Call call) throws Exception {
        Data.User user = call.user();
        UserEvaluate.UserNotEvaluatedRequest request = UserEvaluate.UserNotEvaluatedRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.Deduction> list = new ArrayList<>();
        for (Store.Deduction d : deductionsOf(store, user)) {
            if (d.flag1 == 2 || d.flag2 == 2) {
                list.add(d);
            }
        }
        UserEvaluate.UserNotEvaluatedResponse.Builder b = UserEvaluate.UserNotEvaluatedResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.Deduction d : Lists.page(list, request.getPage())) {
            Data.Hospital h = store.hospital(d.hospitalId);
            UserEvaluate.UserNotEvaluated.Builder entry = UserEvaluate.UserNotEvaluated.newBuilder()
                    .setDeductionId(d.deductionId)
                    .setEvaluateFlag1(d.flag1)
                    .setEvaluateFlag2(d.flag2)
                    .setHospitalId(d.hospitalId)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo)
                    .setServiceTime(d.servedTime);
            for (Store.OrderLine line : evaluableLines(d)) {
                entry.addItems(evaluatedItem(line));
            }
            b.addData(entry);
        }
        return b.build();
    }

    /** The user's evaluations, newest first. */
    private static UserEvaluate.UserEvaluatedResponse evaluated(Call call) throws Exception {
        Data.User user = call.user();
        UserEvaluate.UserEvaluatedRequest request = UserEvaluate.UserEvaluatedRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Evaluation> list = new ArrayList<>();
        for (Data.Evaluation e : store.data.evaluations) {
            if (e.accountId.equals(user.accountId)) {
                list.add(0, e);
            }
        }
        UserEvaluate.UserEvaluatedResponse.Builder b = UserEvaluate.UserEvaluatedResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Evaluation e : Lists.page(list, request.getPage())) {
            Data.ItemRec item = store.item(e.itemId);
            int hospitalId = e.hospitalId != 0 ? e.hospitalId : item == null ? 0 : item.hospitalId;
            Data.Hospital h = store.hospital(hospitalId);
            b.addData(UserEvaluate.UserEvaluated.newBuilder()
                    .setItemId(e.itemId)
                    .setItemName(item == null ? "" : item.name)
                    .setItemPicture(item == null ? "" : firstIcon(item))
                    .setSkuName(e.skuName)
                    .setEvaluateContent(e.content)
                    .setEvaluateTime(e.createTime)
                    .setSatisfaction(e.satisfaction)
                    .setItemPicturePath(e.pictures)
                    .setItemVideoPath(e.videos)
                    .setHospitalId(hospitalId)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo));
        }
        return b.build();
    }

    private static Store.Deduction ownDeduction(Store store, Data.User user, String deductionId) {
        Store.Deduction d = store.deduction(deductionId);
        if (d == null || !d.accountId.equals(user.accountId)) {
            throw new ApiException(ApiException.BAD_REQUEST, "服务记录不存在");
        }
        return d;
    }

    /** The items of a service to evaluate, and the tags offered per rating type (1-5) and star level. */
    private static UserEvaluate.UserEvaluateInfoResponse evaluateInfo(Call call) throws Exception {
        Data.User user = call.user();
        UserEvaluate.UserEvaluateInfoRequest request = UserEvaluate.UserEvaluateInfoRequest.parseFrom(call.body());
        Store store = call.store();
        Store.Deduction d = ownDeduction(store, user, request.getDeductionId());
        UserEvaluate.UserEvaluateInfo.Builder info = UserEvaluate.UserEvaluateInfo.newBuilder();
        for (Store.OrderLine line : evaluableLines(d)) {
            info.addItems(evaluatedItem(line));
        }
        for (Data.EvaluateTagGroup group : store.data.evaluateTags) {
            UserEvaluate.UserEvaluateTagAllInfo.Builder all = UserEvaluate.UserEvaluateTagAllInfo.newBuilder().setType(group.type);
            for (Data.TagLevel level : group.levels) {
                all.addTags(UserEvaluate.UserEvaluateTagInfo.newBuilder()
                        .setSatisfactionLevel(level.level)
                        .setTagName(level.tags));
            }
            info.addTags(all);
        }
        return UserEvaluate.UserEvaluateInfoResponse.newBuilder().setBase(BackendServer.ok()).setData(info).build();
    }

    /**
     * Writes the evaluations of a service: type 1 (treatment: consultation, treatment, price
     * stars) or type 2 (result: post-operative, effect stars), each once. Every item needs text
     * and its stars. The satisfaction kept is the rounded mean of the stars given.
     */
    private static UserEvaluate.UserEvaluateCommitResponse evaluateCommit(Call call) throws Exception {
        Data.User user = call.user();
        UserEvaluate.UserEvaluateCommitRequest request = UserEvaluate.UserEvaluateCommitRequest.parseFrom(call.body());
        Store store = call.store();
        Store.Deduction d = ownDeduction(store, user, request.getDeductionId());
        if (request.getEvaluatesCount() == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "评价内容为空");
        }
        int type = request.getEvaluates(0).getType();
        if (type != 1 && type != 2) {
            throw new ApiException(ApiException.BAD_REQUEST, "评价类型错误");
        }
        if ((type == 1 ? d.flag1 : d.flag2) != 2) {
            throw new ApiException(ApiException.NOT_ALLOWED, "已经评价过了");
        }
        List<Data.Evaluation> written = new ArrayList<>();
        for (UserEvaluate.UserEvaluateCommit commit : request.getEvaluatesList()) {
            Store.OrderLine line = null;
            for (Store.OrderLine candidate : evaluableLines(d)) {
                if (candidate.itemId.equals(commit.getItemId())) {
                    line = candidate;
                }
            }
            if (line == null || commit.getType() != type) {
                throw new ApiException(ApiException.BAD_REQUEST, "评价的项目不在本次服务中");
            }
            if (commit.getEvaluateContent().trim().isEmpty()) {
                throw new ApiException(ApiException.BAD_REQUEST, "请填写评价内容");
            }
            int[] stars = type == 1
                    ? new int[]{commit.getConsultationSatisfaction(), commit.getTreatmentSatisfaction(), commit.getPriceSatisfaction()}
                    : new int[]{commit.getPostoperativeSatisfaction(), commit.getEffectSatisfaction()};
            int sum = 0;
            for (int star : stars) {
                if (star < 1 || star > 10) {
                    throw new ApiException(ApiException.BAD_REQUEST, "请为每一项打分");
                }
                sum += star;
            }
            UserEvaluate.EvaluateTag tag = commit.getTag();
            List<String> tags = new ArrayList<>();
            for (String text : new String[]{tag.getConsultationTag(), tag.getTreatmentTag(), tag.getPriceTag(),
                    tag.getPostoperativeTag(), tag.getEffectTag()}) {
                tags.addAll(Lists.split(text));
            }
            Data.Evaluation e = new Data.Evaluation();
            e.itemId = line.itemId;
            e.skuId = line.skuId;
            e.skuName = line.skuName;
            e.accountId = user.accountId;
            e.content = commit.getEvaluateContent();
            e.satisfaction = Math.round((float) sum / stars.length);
            e.pictures = commit.getItemPicturePath();
            e.videos = commit.getItemVideoPath();
            e.createTime = Store.now();
            e.tags = String.join(",", tags);
            e.hospitalId = d.hospitalId;
            e.deductionId = d.deductionId;
            e.type = type;
            written.add(e);
        }
        store.data.evaluations.addAll(written);
        if (type == 1) {
            d.flag1 = 1;
        } else {
            d.flag2 = 1;
        }
        return UserEvaluate.UserEvaluateCommitResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    // ---------------------------------------------------------------- red packets

    /** Red packets to take: from 1 those of a hospital, from 2 those of an item; receiveStatus 2 when held. */
    private static Red.RedDetailListResponse redDetail(Call call) throws Exception {
        Data.User user = call.user();
        Red.RedDetailListRequest request = Red.RedDetailListRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Red> reds;
        if (request.getFrom() == 2 || !request.getItemId().isEmpty()) {
            Data.ItemRec item = store.item(request.getItemId());
            if (item == null) {
                throw new ApiException(ApiException.BAD_REQUEST, "项目不存在");
            }
            reds = Views.redsForItem(store, item);
        } else {
            reds = Views.redsForHospital(store, request.getHospitalId());
        }
        Red.RedDetailListResponse.Builder b = Red.RedDetailListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Red red : reds) {
            b.addData(Red.RedDetail.newBuilder()
                    .setReceiveStatus(holds(store, user, red.id) ? 2 : 1)
                    .setRedInfo(Red.RedDetailInfo.newBuilder()
                            .setRedId(red.id)
                            .setRedName(red.name)
                            .setRedAmount(red.amount)
                            .setLeastConsume(red.leastConsume)
                            .setInstruction(red.instruction)
                            .setVaildDate(red.validDate)
                            .setVaildHospitals(red.validHospitals)
                            .setVaildItems(red.validItems)));
        }
        return b.build();
    }

    private static boolean holds(Store store, Data.User user, int redId) {
        for (Data.UserRed held : store.data.userReds) {
            if (held.accountId.equals(user.accountId) && held.redId == redId) {
                return true;
            }
        }
        return false;
    }

    /** Takes a red packet; each user can hold each red packet once. */
    private static Red.RedReceiveResponse redReceive(Call call) throws Exception {
        Data.User user = call.user();
        Red.RedReceiveRequest request = Red.RedReceiveRequest.parseFrom(call.body());
        Store store = call.store();
        if (store.red(request.getRedId()) == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "红包不存在");
        }
        if (holds(store, user, request.getRedId())) {
            throw new ApiException(ApiException.NOT_ALLOWED, "您已领取过该红包");
        }
        Data.UserRed held = new Data.UserRed();
        held.accountId = user.accountId;
        held.redId = request.getRedId();
        held.code = "R-" + user.accountId + "-" + request.getRedId() + "-" + store.newId();
        held.status = 1;
        store.data.userReds.add(held);
        return Red.RedReceiveResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** The user's red packets of one state: 1 unused, 2 used, 3 expired (0: all), newest first. */
    private static Red.RedRecordsResponse redRecords(Call call) throws Exception {
        Data.User user = call.user();
        Red.RedRecordsRequest request = Red.RedRecordsRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Red> list = new ArrayList<>();
        for (Data.UserRed held : store.data.userReds) {
            if (held.accountId.equals(user.accountId)
                    && (request.getRecordsType() == 0 || held.status == request.getRecordsType())) {
                Data.Red red = store.red(held.redId);
                if (red != null) {
                    list.add(0, red);
                }
            }
        }
        Red.RedRecordsResponse.Builder b = Red.RedRecordsResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Red red : Lists.page(list, request.getPage())) {
            b.addData(Views.redBase(red));
        }
        return b.build();
    }

    /**
     * Items a red packet can be used on (its items, or all items of its hospitals), filtered by
     * city, kind and search words; sort 2 cheapest first, 3 dearest first.
     */
    private static Red.RedItemsResponse redItems(Call call) throws Exception {
        call.user();
        Red.RedItemsRequest request = Red.RedItemsRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Red red = store.red(request.getRedId());
        if (red == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "红包不存在");
        }
        List<Data.ItemRec> list = new ArrayList<>();
        for (Data.ItemRec item : CatalogRoutes.itemsFiltered(store, request.getCityCode(), request.getKindId(), 0)) {
            boolean applies = red.itemIds.isEmpty() ? red.hospitalIds.contains(item.hospitalId) : red.itemIds.contains(item.id);
            if (applies && (Lists.matches(item.name, request.getContent()) || Lists.matches(store.kindName(item.kindId), request.getContent()))) {
                list.add(item);
            }
        }
        if (request.getSort() == 2) {
            list.sort(Comparator.comparingLong(Store::minPrice));
        } else if (request.getSort() == 3) {
            list.sort(Comparator.comparingLong(Store::minPrice).reversed());
        }
        return Red.RedItemsResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(Red.RedItems.newBuilder()
                        .setRedInstruction(red.instruction)
                        .addAllItems(Views.itemBases(Lists.page(list, request.getPage()))))
                .build();
    }

    // ---------------------------------------------------------------- recommending new customers

    /** The hospital's recommend-a-friend offer. */
    private static Introducenew.IntroduceConfResponse introduceConf(Call call) throws Exception {
        call.user();
        Introducenew.IntroduceConfRequest request = Introducenew.IntroduceConfRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = CatalogRoutes.hospitalOrFail(store, Lists.toInt(request.getHospitalId()));
        Data.Red red = store.red(h.introduce.redId);
        return Introducenew.IntroduceConfResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setEnableJoin(h.introduce.enableJoin)
                .setData(Introducenew.IntroduceConftem.newBuilder()
                        .setActOpen(h.introduce.actOpen)
                        .setFirstRate(h.introduce.firstRate)
                        .setSecondRate(h.introduce.secondRate)
                        .setHospitalId(h.id)
                        .setHospitalName(h.name)
                        .setRedId(red == null ? 0 : red.id)
                        .setRedAmount(red == null ? 0 : red.amount))
                .build();
    }

    /** Recommends a new customer to a hospital whose offer is open; a phone already known is refused. */
    private static Introducenew.AddOfferedCusResponse addOffered(Call call) throws Exception {
        Data.User user = call.user();
        Introducenew.AddOfferedCusRequest request = Introducenew.AddOfferedCusRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = CatalogRoutes.hospitalOrFail(store, Lists.toInt(request.getHospitalId()));
        if (h.introduce.actOpen != 1) {
            throw new ApiException(ApiException.NOT_ALLOWED, "该医院暂未开放推荐活动");
        }
        if (request.getCusName().trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入被推荐人姓名~");
        }
        if (request.getCusGender().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请选择性别");
        }
        if (!Lists.isPhone(request.getCusPhone())) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
        }
        if (store.userByPhone(request.getCusPhone()) != null) {
            throw new ApiException(ApiException.PHONE_TAKEN, "该用户已是老客户");
        }
        for (Store.Offered o : store.offered) {
            if (o.phone.equals(request.getCusPhone()) && o.hospitalId.equals(String.valueOf(h.id))) {
                throw new ApiException(ApiException.PHONE_TAKEN, "该用户已被推荐过");
            }
        }
        Store.Offered o = new Store.Offered();
        o.accountId = user.accountId;
        o.hospitalId = String.valueOf(h.id);
        o.name = request.getCusName().trim();
        o.phone = request.getCusPhone();
        o.gender = request.getCusGender();
        o.createTime = Store.now();
        store.offered.add(o);
        return Introducenew.AddOfferedCusResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** The customers the user recommended, newest first (page counts from 1). */
    private static Recomendrecord.RecomendListResponse recommendList(Call call) throws Exception {
        Data.User user = call.user();
        Recomendrecord.RecomendListRequest request = Recomendrecord.RecomendListRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.Offered> list = new ArrayList<>();
        for (Store.Offered o : store.offered) {
            if (o.accountId.equals(user.accountId)) {
                list.add(0, o);
            }
        }
        Recomendrecord.RecomendListResponse.Builder b = Recomendrecord.RecomendListResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.Offered o : Lists.pageFromOne(list, request.getPage(), request.getSize())) {
            b.addData(Recomendrecord.RecomendRecord.newBuilder()
                    .setNewCustomName(o.name)
                    .setNewCustomPhone(o.phone)
                    .setCreateTime(o.createTime));
        }
        return b.build();
    }

    /** Rewards for recommendations that came to something, newest first (page counts from 1). */
    private static Recomendrecord.RewardListResponse rewardList(Call call) throws Exception {
        Data.User user = call.user();
        Recomendrecord.RewardListRequest request = Recomendrecord.RewardListRequest.parseFrom(call.body());
        List<Data.Reward> list = new ArrayList<>();
        for (Data.Reward r : call.store().data.rewards) {
            if (r.accountId.equals(user.accountId)) {
                list.add(0, r);
            }
        }
        Recomendrecord.RewardListResponse.Builder b = Recomendrecord.RewardListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Reward r : Lists.pageFromOne(list, request.getPage(), request.getSize())) {
            b.addData(Recomendrecord.RewardRecord.newBuilder()
                    .setNewCustomName(r.newCustomName)
                    .setNewCustomPhone(r.newCustomPhone)
                    .setRewardMarks(r.rewardMarks)
                    .setRewardTime(r.rewardTime));
        }
        return b.build();
    }
}
