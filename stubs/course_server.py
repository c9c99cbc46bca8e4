#!/usr/bin/env python3
"""Stand-in for the course server that the app's tasks call (it can't be had here).
Run as `python3 stubs/course_server.py PORT`; the app reaches it as its HTTP proxy, so the request
line holds the whole URL. Each path is answered by its last part; data comes from data.json beside
this file and is kept in memory."""
import json, os, random, sys, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
CODES = {}


class Refusal(Exception):
    pass


def find(items, key, value, message):
    for item in items:
        if value is not None and item[key] == value:
            return item
    raise Refusal(message)


def student_of(q):
    return find(DATA["students"], "token", q.get("token"), "请先登录")


def public(student):
    return {k: v for k, v in student.items() if k not in ("password", "paypass", "collect")}


def send_roundstr(q):
    CODES[q["mobile"]] = "%06d" % random.randrange(1000000)
    return CODES[q["mobile"]]


def register_student(q):
    if q.get("mobile") is None or CODES.get(q["mobile"]) != q.get("checkCode"):
        raise Refusal("验证码错误")
    if any(s["mobile"] == q["mobile"] for s in DATA["students"]):
        raise Refusal("该手机号已注册")
    student = {"id": str(len(DATA["students"]) + 1), "mobile": q["mobile"], "password": q.get("password"),
               "email": q.get("email", ""), "name": "", "avatar": "", "username": q["mobile"], "dob": "",
               "channel_id": "", "sex": "", "city": "", "paypass": "", "collect": [], "token": uuid.uuid4().hex}
    DATA["students"].append(student)
    return public(student)


def student_login(q):
    student = find(DATA["students"], "mobile", q.get("mobile"), "手机号或密码错误")
    if student["password"] != q.get("password"):
        raise Refusal("手机号或密码错误")
    student["token"] = uuid.uuid4().hex
    return public(student)


def find_password(q):
    find(DATA["students"], "mobile", q.get("mobile"), "该手机号未注册")["password"] = q.get("newpassword")


def getCategoryList(q):
    return [c for c in DATA["categories"] if c["hid"] == q.get("id")]


def searchTeacherByCaegory(q):
    if "id" in q:
        return [t for t in DATA["teachers"] if t["category"] == q["id"]]
    keyword = q.get("keyword", "")
    return [t for t in DATA["teachers"] if keyword in t["name"] or keyword in t["tedian"]]


def actionCollectTeacher(q):
    student = student_of(q)
    student["collect"].append(find(DATA["teachers"], "id", q.get("userId"), "老师不存在")["id"])


def startOk_teacherAndStudent_Yueke(q):
    student = student_of(q)
    teacher = find(DATA["teachers"], "id", q.get("userId"), "老师不存在")
    if not q.get("time"):
        raise Refusal("请选择约课时间")
    DATA["yueke"].append({"id": str(len(DATA["yueke"]) + 1), "student_id": student["id"], "type": "1",
                          "teacher_id": teacher["id"], "time": q["time"], "confirmed": False})


def confirm(q, kind):
    student = student_of(q)
    booking = find([y for y in DATA["yueke"] if y["student_id"] == student["id"] and y["type"] == kind],
                   "id", q.get("id"), "预约不存在")
    if booking["confirmed"]:
        raise Refusal("该预约已确认")
    booking["confirmed"] = True


def ok_yueke(q):
    confirm(q, "1")


def ok_yuekeCourse(q):
    confirm(q, "2")


def getClassCourseDetail(q):
    detail = dict(find(DATA["courses"], "id", q.get("courseId"), "课程不存在"))
    detail["teacher"] = find(DATA["teachers"], "id", detail["teacher"], "老师不存在")
    return detail


def list_bank(q):
    return DATA["banks"]


def list_city(q):
    return [c for c in DATA["cities"] if c["province_id"] == q.get("provinceId")]


def delete_userbank(q):
    student = student_of(q)
    DATA["userbank"].remove(find([b for b in DATA["userbank"] if b["student_id"] == student["id"]],
                                 "id", q.get("id"), "银行卡不存在"))


def add_zhifutixianpass(q):
    student_of(q)["paypass"] = q.get("password")


ACTIONS = {action.__name__: action for action in (
    send_roundstr, register_student, student_login, find_password, getCategoryList, searchTeacherByCaegory,
    actionCollectTeacher, startOk_teacherAndStudent_Yueke, ok_yueke, ok_yuekeCourse, getClassCourseDetail,
    list_bank, list_city, delete_userbank, add_zhifutixianpass)}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        action = ACTIONS.get(url.path.rstrip("/").rsplit("/", 1)[-1])
        if action is None:
            self.send_error(404)
            return
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        try:
            answer = {"errcode": 0, "errdesc": "", "data": action(query)}
        except Refusal as refusal:
            answer = {"errcode": 1, "errdesc": str(refusal), "data": ""}
        body = json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
