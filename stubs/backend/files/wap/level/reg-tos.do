<!-- Registration agreement of the backend stand-in. --><html><head><title>示例财富服务协议条款</title></head><body><h3>示例财富服务协议条款</h3><p>注册即表示您同意：如实提供身份信息，妥善保管账户与密码，出借前阅读产品的出借协议。</p></body></html>
